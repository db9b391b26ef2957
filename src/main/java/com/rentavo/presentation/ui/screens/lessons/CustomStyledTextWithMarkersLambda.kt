/*
 * Calls CustomStyledTextWithMarkers again with the captured text and the composer from the first
 * argument. The stored changed mask is ORed with 1 first, so 8 becomes 9.
 */
package com.rentavo.presentation.ui.screens.lessons

import H9.e_2
import L.j
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2

internal class CustomStyledTextWithMarkersLambda(
    val text: String,
    val changed: Int
) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        (p2 as Number).toInt()
        val updatedChanged = j.K(changed or 1)
        CustomStyledTextWithMarkers(text, composer, updatedChanged)
        return o_2.a
    }
}
