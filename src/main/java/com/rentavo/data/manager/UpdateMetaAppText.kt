/*
 * Saves MetaAppText as a JSON string preference, using the manager's json instance to serialize
 * it.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import da.MetaAppText

suspend fun DataStore<Preferences>.updateMetaAppText(
    manager: DataStorePreferencesManagerImpl,
    metaAppText: MetaAppText
) {
    // Encoded to JSON because preference values must be primitives or strings, not arbitrary
    // objects.
    this.edit { preferences ->
        preferences[DataStorePreferencesManagerImpl.Companion.metaAppTextKey] =
            manager.json.encodeToString(MetaAppText.serializer(), metaAppText)
    }
}
