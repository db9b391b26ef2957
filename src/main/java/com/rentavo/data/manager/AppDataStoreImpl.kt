package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Each setter runs its own edit, so every write is a separate atomic transaction.
 */
class AppDataStoreImpl(private val dataStore: DataStore<Preferences>) : AppDataStore {

    /**
     * Writing false records that the first launch has already happened. The key name describes the
     * pending state, so nothing here ever sets it back to true.
     */
    override suspend fun setFirstAppLaunch() {
        dataStore.edit { preferences -> preferences[AppDataStore.firstAppLaunchKey] = false }
    }

    /**
     * This only ever sets the flag to true. This class offers no way to clear it.
     */
    override suspend fun setHandsFreeUnavailable() {
        dataStore.edit { preferences ->
            preferences[AppDataStore.handsFreeModeUnavailableKey] = true
        }
    }

    override suspend fun setUserSubmittedToBackend(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[AppDataStore.userSubmittedToBackendKey] = enabled
        }
    }

    override suspend fun setCurrentStreak(streak: Int) {
        dataStore.edit { preferences ->
            preferences[AppDataStore.currentStreakKey] = streak
        }
    }

    override suspend fun setExpectedActivityAlias(alias: String?) {
        dataStore.edit { preferences ->
            // A null alias clears the stored value
            if (alias == null) {
                preferences.remove(AppDataStore.expectedActivityAliasKey)
            } else {
                preferences[AppDataStore.expectedActivityAliasKey] = alias
            }
        }
    }
}
