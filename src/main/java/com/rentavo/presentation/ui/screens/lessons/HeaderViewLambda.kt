/*
 * Calls HeaderView again with the captured title and subtitle, in that order, although the
 * constructor takes changed first. changed is ORed with 1 before j.K, so 0 becomes 1.
 */
package com.rentavo.presentation.ui.screens.lessons

import H9.e_2
import L.j
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2

internal class HeaderViewLambda(
    val changed: Int,
    val title: String,
    val subtitle: String
) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        (p2 as Number).toInt()
        val updatedChanged = j.K(changed or 1)
        HeaderView(title, subtitle, composer, updatedChanged)
        return o_2.a
    }
}
