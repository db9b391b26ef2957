package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Returns null when the stored value is missing, of another type or can't be decoded. */
internal fun decodeUserEmail(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): String? = runCatching {
    // The raw value must be a quoted JSON string, so plain unquoted text fails and yields null.
    preferences[key]?.let { raw -> json.decodeFromString(String.serializer(), raw) }
}.getOrNull()
