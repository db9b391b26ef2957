/*
 * Placement callback that forwards the placement scope it receives to state.e, along with the
 * helper list and constraints map fixed at construction.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.b
import kotlin.Unit
import java.util.LinkedHashMap

class ConstraintSetApplier(
    private val state: b,
    private val helpers: List<Any?>,
    private val constraintsMap: LinkedHashMap<Any?, Any?>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        state.e(scope, helpers, constraintsMap)
    }
}
