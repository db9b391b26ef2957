package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json
import unnamed.OnboardingInfoEntity as OnboardingInfo

/** Returns null when the stored value is missing, of another type or can't be decoded. */
internal fun decodeOnboardingInfo(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): OnboardingInfo? = runCatching {
    // Reading a value stored under this key as another type throws, and runCatching turns that
    // into null.
    preferences[key]?.let { raw -> json.decodeFromString(OnboardingInfo.serializer(), raw) }
}.getOrNull()
