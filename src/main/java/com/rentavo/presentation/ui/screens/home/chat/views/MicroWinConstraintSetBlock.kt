/*
 * Holds a scope, a constraint list and a constraint-set map, so a one-argument callback can
 * forward its argument with both collections to scope.d.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import F0.J_2

import androidx.constraintlayout.compose.b_2

import java.util.LinkedHashMap

class MicroWinConstraintSetBlock(
    private val scope: b_2,
    private val constraints: List<Any>,
    private val constraintSets: LinkedHashMap<Any, Any>,
) : Function1<J_2, Unit> {
    override fun invoke(p1: J_2) {
        scope.d(p1, constraints, constraintSets)
    }
}
