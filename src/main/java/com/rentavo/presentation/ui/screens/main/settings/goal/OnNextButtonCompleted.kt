/*
 * Ignores the Unit result and navigates back with a null argument.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

internal fun LearningGoalViewModel.onNextButtonCompleted(unit: Unit) {
    navigateBack(null)
}
