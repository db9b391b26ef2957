package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Returns null when the stored value is missing, of another type or can't be decoded. */
internal fun decodeUserName(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): String? = runCatching {
    // The name is stored as JSON-encoded text, so an unquoted value written directly reads back as
    // null.
    preferences[key]?.let { raw -> json.decodeFromString(String.serializer(), raw) }
}.getOrNull()
