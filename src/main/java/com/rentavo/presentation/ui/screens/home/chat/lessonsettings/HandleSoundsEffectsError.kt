/*
 * Shows the error through showError, using empty text when the throwable has no message.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.handleSoundsEffectsError(it: Throwable) {
    showError(
        it.message.orEmpty(),
        it
    )
}
