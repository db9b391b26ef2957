/*
 * Forwards the throwable unchanged to the view model's shared handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.handleCloseSyncParamFailure(it: Throwable) {
    handleError(it)
}
