/*
 * Writes a DeviceRemoteConfigInfo into the preferences DataStore, leaving the per-key writes to a
 * helper.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import ca.DeviceRemoteConfigInfo

suspend fun DataStore<Preferences>.updateDeviceRemoteConfigInfo(
    manager: DataStorePreferencesManagerImpl,
    deviceRemoteConfigInfo: DeviceRemoteConfigInfo
) {
    // Everything the helper sets inside this block is committed together when edit finishes.
    this.edit { preferences ->
        preferences.updateDeviceRemoteConfigInfoPreferences(manager, deviceRemoteConfigInfo)
    }
}
