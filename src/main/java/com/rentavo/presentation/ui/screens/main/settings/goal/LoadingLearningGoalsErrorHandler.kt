/*
 * Forwards failures from loading learning goals to the view model's error display.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

internal class LoadingLearningGoalsErrorHandler(
    private val viewModel: LearningGoalViewModel,
    ) {

    operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
