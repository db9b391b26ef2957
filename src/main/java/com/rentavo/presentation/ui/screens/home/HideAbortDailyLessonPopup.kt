/*
 * Clears the abort-daily-lesson popup flag in the UI state; copy keeps every other field.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

internal class HideAbortDailyLessonPopup(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() =
        viewModel.uiState.update {
            it.copy(showAbortDailyLessonPopup = false)
        }
}
