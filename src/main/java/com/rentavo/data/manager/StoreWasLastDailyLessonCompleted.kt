package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

/**
 * Stores false explicitly, so readers can tell it apart from an unset key.
 */
internal suspend fun AppDataStoreImpl.storeWasLastDailyLessonCompleted(completed: Boolean) {
	context.dataStore.edit { preferences ->
		preferences[AppDataStoreImpl.lastDailyLessonCompletedKey] = completed
	}
}
