/*
 * Function object that passes each constraint scope it receives, along with the held constraint
 * sets and cache, to the measurer's e.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

internal class ConstraintSetApplier(
    private val measurer: androidx.constraintlayout.compose.b,
    private val constraintSets: List<Any?>,
    private val measuredCache: LinkedHashMap<Any?, Any?>,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        measurer.e(scope, constraintSets, measuredCache)
    }
}
