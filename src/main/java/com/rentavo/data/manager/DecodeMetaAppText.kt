/*
 * Parses the JSON string stored under key into an AppText using appDataStore.json. A missing key
 * returns null without parsing, and any thrown error is logged as a warning and also returns null.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.serializer
import unnamed.AppText
import unnamed.LogHolder

internal suspend fun Preferences.decodeMetaAppText(
    key: Preferences.Key<String>,
    appDataStore: AppDataStore,
): AppText? =
    try {
        this[key]?.let { jsonString ->
            appDataStore.json.decodeFromString(serializer(), jsonString)
        }
    } catch (e: Throwable) {
        LogHolder.logger.w(e, "Failed decoding preferences")
        null
    }
