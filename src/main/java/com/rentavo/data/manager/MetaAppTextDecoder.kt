package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import unnamed.AppText as MetaAppText
import kotlinx.serialization.json.Json

/** Returns null when the stored value is missing, of another type or can't be decoded. */
internal fun decodeMetaAppText(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): MetaAppText? = runCatching {
    // A missing key gives null without decoding, and any read or decode error also gives null.
    preferences[key]?.let { raw -> json.decodeFromString(MetaAppText.serializer(), raw) }
}.getOrNull()
