package com.rentavo.presentation.features.chat

/**
 * The IDs in [visibleGoalIds] that are in neither [completedGoalIds] nor [hiddenGoalIds].
 */
private fun <T> visibleCompletedGoalIds(
    visibleGoalIds: Set<T>,
    completedGoalIds: Set<T>,
    hiddenGoalIds: Set<T>,
): Set<T> {
    // Visible {1,2,3}, completed {1}, hidden {3} gives {2}.
    val shown = completedGoalIds.plus(hiddenGoalIds)
    return visibleGoalIds.minus(shown)
}
