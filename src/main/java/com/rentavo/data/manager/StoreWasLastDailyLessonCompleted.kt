/*
 * Records as a boolean preference whether the last daily lesson was completed, overwriting the
 * previous flag when the edit finishes.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStore.storeWasLastDailyLessonCompleted(completed: Boolean) {
	context.dataStore.edit { preferences ->
		preferences[lastDailyLessonCompletedKey] = completed
	}
}
