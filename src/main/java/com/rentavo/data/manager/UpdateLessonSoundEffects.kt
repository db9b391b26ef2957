/*
 * Saves whether lesson sound effects are enabled as a boolean preference, overwriting any earlier
 * value under that key.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DataStore<Preferences>.updateLessonSoundEffects(enabled: Boolean) {
    this.edit { preferences ->
        preferences[DataStorePreferencesManagerImpl.Companion.lessonSoundEffectsKey] = enabled
    }
}
