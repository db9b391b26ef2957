/*
 * Sends the throwable to handleError unchanged; no recovery happens here.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.handleVisemesCacheCapacityFailure(it: Throwable) {
    handleError(it)
}
