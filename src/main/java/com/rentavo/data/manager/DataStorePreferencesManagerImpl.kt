package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import model.OnboardingInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

private data class CoroutineDataStoreEditorException(
    override val message: String,
    override val cause: Throwable,
) : Exception(message, cause)

private suspend fun DataStore<Preferences>.setLessonUuid(lessonUuid: String) =
    edit {
        /**
         * edit suspends until the new value has been persisted.
         */
        it[lessonUuidKey] = lessonUuid
    }

private suspend fun DataStore<Preferences>.setPracticeZoneUuid(zoneUuid: String) =
    edit {
        it[practiceZoneUuidKey] = zoneUuid
    }

private suspend fun DataStore<Preferences>.clearOnboardingInfo() =
    edit {
        // Removing a key that is absent leaves preferences unchanged, so clearing twice is
        // harmless.
        it.remove(onboardingInfoKey)
    }

// Null when the value is missing or cannot be decoded.
private suspend fun CoroutineScope.decodeOnboardingInfo(
    preferences: Preferences,
    key: Preferences.Key<String>,
    json: Json,
): OnboardingInfo? =
    try {
        preferences[key]?.let {
            // The decode target, OnboardingInfo, is inferred from the function's declared return
            // type.
            json.decodeFromString(it)
        }
    } catch (_: Throwable) {
        null
    }
