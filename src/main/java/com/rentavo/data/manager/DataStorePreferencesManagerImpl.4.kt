package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import ca.OnboardingInfo
import ca.RemoteConfigInfo
import kotlinx.serialization.json.Json

class DataStorePreferencesManagerImpl(
    private val dataStore: DataStore<Preferences>,
    private val json: Json
) {
    suspend fun updateOnboardingInfo(onboardingInfo: OnboardingInfo) {
        // The whole object is saved as one JSON string, so each call replaces the previous value
        // entirely.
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
                // A null UUID deletes the key so readers see it as absent; a preferences string
                // key cannot hold null.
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

    /**
     * These names are what sits on disk; renaming one loses values already saved under the old
     * name.
     */
    companion object {
        private val onboardingInfoKey = stringPreferencesKey("onboarding_info")
        private val remoteConfigKey = stringPreferencesKey("user_remote_config_info")
        private val practiceZoneUuidKey = stringPreferencesKey("practice_zone_uuid")
        private val useCloseSyncKey = booleanPreferencesKey("use_close_sync")
    }
}
