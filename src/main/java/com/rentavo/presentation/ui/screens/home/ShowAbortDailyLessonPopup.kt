/*
 * Sets the abort-daily-lesson popup flag in the UI state; HideAbortDailyLessonPopup clears it
 * again.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

internal class ShowAbortDailyLessonPopup(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() =
        viewModel.uiState.update {
            it.copy(showAbortDailyLessonPopup = true)
        }
}
