/*
 * Decodes the JSON stored under key into an OnboardingInfoEntity with appDataStore.json. An absent
 * key yields null, and any Throwable from decoding is caught, logged at warning level and turned
 * into null.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.serializer
import unnamed.LogHolder
import unnamed.OnboardingInfoEntity

internal suspend fun Preferences.decodeOnboardingInfo(
    key: Preferences.Key<String>,
    appDataStore: AppDataStore,
): OnboardingInfoEntity? =
    try {
        this[key]?.let { jsonString ->
            appDataStore.json.decodeFromString(serializer(), jsonString)
        }
    } catch (e: Throwable) {
        LogHolder.logger.w(e, "Failed decoding preferences")
        null
    }
