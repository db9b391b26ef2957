/*
 * Reloads settings without forcing a refresh. On success, a non-null result restores the selected
 * feedback type; on failure, an error message is shown.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import com.rentavo.presentation.ui.core.doSingleAction

internal suspend fun PronunciationFeedbackViewModel.refreshData() {
    settingsUseCase(forceRefresh = false)
        .onSuccess { restoredSettings ->
            doSingleAction { restoredSettings?.let { loadSelectedItem(it) } }
        }
        .onFailure { throwable ->
            showErrorMessage("", throwable, false)
        }
}
