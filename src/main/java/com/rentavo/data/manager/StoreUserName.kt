/*
 * Saves the user name to the preferences DataStore, replacing the earlier name in a single atomic
 * edit.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStore.storeUserName(name: String) {
	context.dataStore.edit { preferences -> preferences[userNameKey] = name }
}
