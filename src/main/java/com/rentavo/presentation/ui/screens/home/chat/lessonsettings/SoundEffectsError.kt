/*
 * Reports a sound-effects failure with its message, or empty text when null.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

internal fun LessonSettingsViewModelImpl.reportSoundEffectsError(error: Throwable) {
    reportError(error.message ?: "", error)
}
