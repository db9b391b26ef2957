package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json
import unnamed.UserConfiguration as RemoteConfigInfo

/** Returns null when the stored value is missing, of another type or can't be decoded. */
internal fun decodeUserRemoteConfigInfo(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): RemoteConfigInfo? = runCatching {
    // Malformed or mismatched JSON is swallowed, so callers cannot tell it apart from an absent
    // key.
    preferences[key]?.let { raw -> json.decodeFromString(RemoteConfigInfo.serializer(), raw) }
}.getOrNull()
