/*
 * Stores the user gender string in the preferences DataStore, overwriting whatever gender was kept
 * before.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStore.storeUserGender(gender: String) {
	context.dataStore.edit { preferences -> preferences[userGenderKey] = gender }
}
