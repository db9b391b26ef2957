/*
 * Reloads lesson settings into view model state: the sound-effects flag from dataStore, then speed
 * and volume as text.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import com.rentavo.data.manager.DataStorePreferencesManagerImpl

internal suspend fun LessonSettingsViewModelImpl.syncLessonSettings() {
    // The cast assumes the concrete DataStore manager.
    soundEffectsEnabled.update {
        (dataStore as DataStorePreferencesManagerImpl).getLessonSoundsEffects()
    }
    lessonSpeedText.value =
        lessonAudioSettings.getLessonSpeed().toString()
    lessonVolumeText.value =
        lessonAudioSettings.getLessonVolume().toString()
}
