/*
 * Forwards the override flag to settingsManager; failures propagate to the caller.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

suspend fun LessonSettingsViewModel.saveVisemesCacheCapacityOverride(it: Boolean) {
    settingsManager.setVisemesCacheCapacityOverride(it)
}
