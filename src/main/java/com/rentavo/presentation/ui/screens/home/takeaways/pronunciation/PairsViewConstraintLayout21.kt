/*
 * Adapts a constraint-building callback: when invoked with a ConstraintScope, it passes that scope
 * along with the stored pairs and map to measurer.e.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.pronunciation

import androidx.constraintlayout.compose.b
import unnamed.ConstraintScope

class PairsViewConstraintLayout21(
    private val measurer: b,
    private val pairs: List<*>,
    private val idsByRef: LinkedHashMap<*, *>
) : (ConstraintScope) -> Unit {
    override fun invoke(anon: ConstraintScope) {
        measurer.e(anon, pairs, idsByRef)
    }
}
