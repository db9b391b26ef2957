/*
 * Placement callback for the edit-message layout: each invoke passes the given PlacementArea and
 * the captured measurables list to measurer.d.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.constraintlayout.compose.c_2
import kotlin.jvm.internal.Lambda
import placement.PlacementArea

class EditMessageItemViewLayout2(
    @JvmField val measurer: c_2,
    @JvmField val measurables: List<*>
) : Lambda<Unit>(1), Function1<PlacementArea, Unit> {

    override fun invoke(scope: PlacementArea) {
        measurer.d(scope, measurables)
    }
}
