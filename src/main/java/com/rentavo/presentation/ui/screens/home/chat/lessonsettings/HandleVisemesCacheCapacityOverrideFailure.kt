/*
 * Delegates the throwable to handleError exactly as received, without changing it.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

fun LessonSettingsViewModel.handleVisemesCacheCapacityOverrideFailure(it: Throwable) {
    handleError(it)
}
