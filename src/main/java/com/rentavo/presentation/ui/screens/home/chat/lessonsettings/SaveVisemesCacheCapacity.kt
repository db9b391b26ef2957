/*
 * Gives the capacity to settingsManager as is; no range check happens here.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

suspend fun LessonSettingsViewModel.saveVisemesCacheCapacity(it: Int) {
    settingsManager.setVisemesCacheCapacity(it)
}
