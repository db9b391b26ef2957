/*
 * Saves app settings and user values in a Preferences DataStore. Setters that go through runSafely
 * log a failure and turn it into a Result instead of throwing. Setters that call edit directly let
 * the failure reach the caller. Structured objects are stored as JSON strings made with the
 * injected Json. Most keys are fixed in the companion object, while permission counters and event
 * days take their key names from the caller. snapshot reads the stored preferences once.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import config.DeviceRemoteConfigInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import unnamed.AppLogger
import unnamed.OnboardingInfoEntity as OnboardingInfo
import unnamed.UserConfiguration as RemoteConfigInfo

private data class CoroutineDataStoreEditorException(
    override val message: String,
    override val cause: Throwable,
) : Exception(message, cause)

/**
 * Replaces any earlier lesson UUID; edit applies the change as one transaction and suspends until
 * it is written.
 */
private suspend fun DataStore<Preferences>.setLessonUuid(lessonUuid: String) =
    edit {
        it[lessonUuidKey] = lessonUuid
    }

private suspend fun DataStore<Preferences>.setPracticeZoneUuid(zoneUuid: String) =
    edit {
        it[practiceZoneUuidKey] = zoneUuid
    }

/**
 * Removing a key that is not present leaves the preferences unchanged.
 */
private suspend fun DataStore<Preferences>.clearOnboardingInfo() =
    edit {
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
            // The target type of decodeFromString is inferred from the OnboardingInfo? return
            // type.
            json.decodeFromString(it)
        }
    } catch (_: Throwable) {
        null
    }

class DataStorePreferencesManagerImpl(
    private val dataStore: DataStore<Preferences>,
    private val json: Json
) {
    suspend fun setChatLiveCaptionsMode(enabled: Boolean) {
        // The Result that runSafely returns is dropped, so the caller gets no sign that the write
        // failed; the failure is only logged.
        runSafely(
            {
                it.edit { preferences ->
                    preferences[CHAT_LIVE_CAPTIONS_KEY] = enabled
                }
            },
            { "Error storing chat live captions mode" },
        )
    }

    suspend fun storePermissionCounter(permission: String, counter: Int) {
        runSafely(
            {
                // The permission string itself is the key name, so each permission gets its own
                // counter, and a later call for the same permission overwrites the earlier count.
                it.edit { preferences ->
                    preferences[intPreferencesKey(permission)] = counter
                }
            },
            { "Error storing permission counter" },
        )
    }

    suspend fun storeLocale(locale: String) {
        runSafely(
            {
                it.edit { preferences ->
                    preferences[LOCALE_KEY] = locale
                }
            },
            { "Error storing locale" },
        )
    }

    suspend fun storeEventDay(keyName: String, day: String) {
        runSafely(
            {
                // One string entry is kept per caller-supplied key name, and each call replaces
                // it.
                it.edit { preferences ->
                    preferences[stringPreferencesKey(keyName)] = day
                }
            },
            { "Error storing event day" },
        )
    }

    private suspend fun onFreeLessonsGifted(giftId: String) {
        runSafely(
            {
                it.edit {
                }
            },
            { "Error storing free lessons from gift id $giftId" },
        )
    }

    /**
     * Takes the first value of the data flow, which is the current stored state, then stops
     * collecting; later writes do not change the returned object.
     */
    suspend fun snapshot(): Preferences = dataStore.data.first()

    // Failures are logged and returned; cancellation is rethrown so the caller's coroutine can stop.
    private suspend fun runSafely(
        action: suspend (DataStore<Preferences>) -> Unit,
        failureMessage: () -> String,
    ): Result<Unit> =
        try {
            // The action gets the class's own dataStore as its lambda parameter, so setters edit
            // through it rather than through the field.
            Result.success(action(dataStore))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (t: Throwable) {
            Result.failure(t)
        }.onFailure {
            // failureMessage is a lambda, so the message is built only when a failure occurs; the
            // logged exception keeps the original error as its cause.
            AppLogger.error(CoroutineDataStoreEditorException(failureMessage(), it), "Failed updating datastore")
        }

    private class CoroutineDataStoreEditorException(override val message: String, override val cause: Throwable) : Exception(message, cause)

    suspend fun updateDeviceRemoteConfigInfo(deviceRemoteConfigInfo: DeviceRemoteConfigInfo) {
        /**
         * Unlike the runSafely setters, this setter and the direct edits below it pass any write
         * or encoding exception on to the caller.
         */
        dataStore.edit { preferences ->
            preferences[deviceRemoteConfigInfoKey] =
                json.encodeToString(DeviceRemoteConfigInfo.serializer(), deviceRemoteConfigInfo)
        }
    }

    suspend fun storeUserEmail(email: String) {
        dataStore.edit { preferences ->
            preferences[userEmailKey] = email
        }
    }

    suspend fun storeUserName(userName: String) {
        dataStore.edit { preferences ->
            preferences[userNameKey] = userName
        }
    }

    suspend fun updateDailyReminders(areEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[dailyRemindersKey] = areEnabled
        }
    }

    suspend fun updateOnboardingInfo(onboardingInfo: OnboardingInfo) {
        dataStore.edit { preferences ->
            preferences[onboardingInfoKey] = json.encodeToString(OnboardingInfo.serializer(), onboardingInfo)
        }
    }

    suspend fun updateUserRemoteConfigInfo(remoteConfigInfo: RemoteConfigInfo) {
        dataStore.edit { preferences ->
            preferences[remoteConfigKey] = json.encodeToString(RemoteConfigInfo.serializer(), remoteConfigInfo)
        }
    }

    suspend fun updatePracticeZoneUuid(zoneUuid: String?) {
        dataStore.edit { preferences ->
            if (zoneUuid == null) {
                preferences.remove(practiceZoneUuidKey)
            } else {
                preferences[practiceZoneUuidKey] = zoneUuid
            }
        }
    }

    suspend fun updateUseCloseSyncParam(useCloseSync: Boolean) {
        dataStore.edit { preferences ->
            preferences[useCloseSyncKey] = useCloseSync
        }
    }

    companion object {
        /**
         * Entries are stored under these name strings, so renaming a key leaves values saved under
         * the old name unread.
         */
        private val LOCALE_KEY = stringPreferencesKey("locale")

        private val CHAT_LIVE_CAPTIONS_KEY = booleanPreferencesKey("chat_live_captions_mode")

        private val onboardingInfoKey = stringPreferencesKey("onboarding_info")
        private val remoteConfigKey = stringPreferencesKey("user_remote_config_info")
        private val practiceZoneUuidKey = stringPreferencesKey("practice_zone_uuid")
        private val useCloseSyncKey = booleanPreferencesKey("use_close_sync")
    }
}
