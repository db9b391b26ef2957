/*
 * Decodes a JSON-encoded locale string stored under a preferences key, returning null for a
 * missing key, a JSON null or any decoding failure.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

private fun decodeLocaleOrNull(
    json: Json,
    preferences: Preferences,
    key: Preferences.Key<String>,
): String? =
    runCatching {
            preferences[key]?.let {
                json.decodeFromString<String?>(it)
            }
        }
        .getOrNull()
