/*
 * Stores the hands-free mode as a string under the shared hands-free key in the preferences
 * DataStore.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DataStore<Preferences>.updateHandsFreeModeState(value: String) {
    this.edit { preferences ->
        preferences[DataStorePreferencesManagerImpl.Companion.handsFreeModeKey] = value
    }
}
