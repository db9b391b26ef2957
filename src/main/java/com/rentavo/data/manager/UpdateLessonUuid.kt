/*
 * Stores the current lesson uuid in the preferences DataStore, or removes its key entirely so no
 * earlier uuid stays behind once cleared.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DataStore<Preferences>.updateLessonUuid(uuid: String?) {
    this.edit { preferences ->
        // A null uuid clears the stored lesson
        if (uuid == null) preferences.remove(DataStorePreferencesManagerImpl.Companion.lessonUuidKey) else preferences[DataStorePreferencesManagerImpl.Companion.lessonUuidKey] =
            uuid
    }
}
