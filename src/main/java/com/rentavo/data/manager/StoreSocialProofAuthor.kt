/*
 * Writes the social proof author to the preferences DataStore under its key, replacing the
 * previous author in one atomic edit.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStore.storeSocialProofAuthor(author: String) {
	context.dataStore.edit { preferences ->
		preferences[socialProofAuthorKey] = author
	}
}
