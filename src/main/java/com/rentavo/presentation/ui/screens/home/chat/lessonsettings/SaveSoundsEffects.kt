/*
 * Passes the flag to settingsManager; errors propagate, since nothing catches them.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

suspend fun LessonSettingsViewModel.saveSoundsEffects(it: Boolean) {
    settingsManager.setLessonSoundsEffectsEnabled(it)
}
