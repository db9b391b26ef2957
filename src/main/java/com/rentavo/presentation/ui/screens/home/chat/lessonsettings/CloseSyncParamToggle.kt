/*
 * Stores enabled via setCloseSyncParam; dataStore must be DataStorePreferencesManagerImpl, or the
 * cast throws.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings

import com.rentavo.data.manager.DataStorePreferencesManagerImpl

internal suspend fun LessonSettingsViewModelImpl.applyCloseSyncParam(enabled: Boolean) =
    (dataStore as DataStorePreferencesManagerImpl).setCloseSyncParam(enabled)
