/*
 * Decodes a JSON string stored under a preferences key into UserConfiguration, imported here as
 * UserRemoteConfigInfo; a missing key, a stored JSON null or any decoding exception yields null.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import unnamed.UserConfiguration as UserRemoteConfigInfo

private fun decodeUserRemoteConfigInfoOrNull(
    json: Json,
    preferences: Preferences,
    key: Preferences.Key<String>,
): UserRemoteConfigInfo? =
    runCatching {
            preferences[key]?.let {
                json.decodeFromString(UserRemoteConfigInfo.serializer().nullable, it)
            }
        }
        .getOrNull()
