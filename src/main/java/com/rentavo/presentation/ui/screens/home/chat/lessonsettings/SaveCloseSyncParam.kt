/*
 * Hands the flag to settingsManager; any thrown error reaches the caller.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

suspend fun LessonSettingsViewModel.saveCloseSyncParam(it: Boolean) {
    settingsManager.setCloseSyncParam(it)
}
