package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import config.DeviceRemoteConfigInfo

class DataStorePreferencesManagerImpl {
    suspend fun updateDeviceRemoteConfigInfo(deviceRemoteConfigInfo: DeviceRemoteConfigInfo) {
        // The whole config is stored as one JSON string, so each update replaces every field at
        // once.
        dataStore.edit { preferences ->
            preferences[deviceRemoteConfigInfoKey] =
                json.encodeToString(DeviceRemoteConfigInfo.serializer(), deviceRemoteConfigInfo)
        }
    }

    /**
     * Each permission gets its own int entry keyed by the raw permission name, so it shares one
     * key namespace with the other entries here.
     */
    suspend fun storePermissionCounter(permissionName: String, permissionCounter: Int) {
        dataStore.edit { preferences ->
            val key = intPreferencesKey(name = permissionName)
            preferences[key] = permissionCounter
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
}
