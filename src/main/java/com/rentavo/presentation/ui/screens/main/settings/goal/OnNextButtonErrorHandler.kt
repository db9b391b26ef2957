/*
 * Wraps the view model so next-button failures reach its showError handler.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

internal class OnNextButtonErrorHandler(
    private val viewModel: LearningGoalViewModel,
) {
    operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
