package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import kotlinx.coroutines.flow.update

/**
 * Loads the stored sounds effects flag and the visemes cache values into the screen state.
 */
suspend fun LessonSettingsViewModel.syncLessonSettings() {
    lessonSoundsEffects.update {
        settingsManager.isLessonSoundsEffectsEnabled()
    }
    // Both cache values are assigned as text for display, so each is converted with toString.
    visemesCacheCapacityText.value = visemesCache.getVisemesCacheCapacity().toString()
    visemesCacheSizeText.value = visemesCache.getVisemesCacheSize().toString()
}
