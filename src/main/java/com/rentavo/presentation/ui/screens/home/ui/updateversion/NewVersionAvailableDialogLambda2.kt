/*
 * Calls NewVersionAvailableDialog again with the captured onClick, modifier and default, using the
 * composer from the first argument. The stored changed mask is passed with its lowest bit set.
 */
package com.rentavo.presentation.ui.screens.home.ui.updateversion

import H9.e_2
import L.j
import N0.c_2
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2

internal class NewVersionAvailableDialogLambda2(
    val onClick: H9.a_2<Any?>,
    val modifier: c_2,
    val changed: Int,
    val default: Int
) : Lambda<Any?>(2), e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        (p2 as Number).toInt()
        // Example: changed = 4 gives 4 or 1 = 5 before j.K.
        val updatedChanged = j.K(changed or 1)
        NewVersionAvailableDialog(onClick, modifier, composer, updatedChanged, default)
        return o_2.a
    }
}
