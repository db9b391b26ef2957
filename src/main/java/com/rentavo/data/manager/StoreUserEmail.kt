/*
 * Saves the user email to the preferences DataStore, replacing any stored email once the edit
 * completes.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStore.storeUserEmail(email: String) {
	context.dataStore.edit { preferences -> preferences[userEmailKey] = email }
}
