package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import com.rentavo.data.manager.DataStorePreferencesManagerImpl

// The stored preference is written first; the in-memory state follows once that succeeds.
internal suspend fun LessonSettingsViewModelImpl.applySoundEffectsEnabled(enabled: Boolean) {
    (dataStore as DataStorePreferencesManagerImpl).setSoundEffectsEnabled(enabled)
    // If the write throws, this line is skipped and the old value stays.
    soundEffectsEnabled.value = enabled
}
