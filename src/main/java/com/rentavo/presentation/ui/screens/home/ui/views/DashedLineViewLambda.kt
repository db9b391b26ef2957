/*
 * Calls DashedLineView again with the captured modifier and default and the composer from the
 * first argument. The stored changed mask is passed with bit 1 set, so 2 becomes 3.
 */
package com.rentavo.presentation.ui.screens.home.ui.views

import H9.e_2
import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2

internal class DashedLineViewLambda(
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        (p2 as Number).toInt()
        val updatedChanged = j.K(changed or 1)
        DashedLineView(modifier, composer, updatedChanged, default)
        return o_2.a
    }
}
