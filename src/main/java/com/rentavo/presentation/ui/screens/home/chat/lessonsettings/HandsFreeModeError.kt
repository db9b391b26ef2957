/*
 * Forwards a hands-free mode failure unchanged to onError.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

internal fun LessonSettingsViewModelImpl.handleHandsFreeModeError(error: Throwable) {
    onError(error)
}
