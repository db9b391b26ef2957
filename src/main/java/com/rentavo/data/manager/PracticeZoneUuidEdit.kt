/*
 * Saves a practice zone UUID by calling writePracticeZoneUuid inside a DataStore edit transaction,
 * suspending until that write completes.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DataStore<Preferences>.savePracticeZoneUuid(zoneUuid: String) {
    edit { preferences ->
        preferences.writePracticeZoneUuid(zoneUuid)
    }
}
