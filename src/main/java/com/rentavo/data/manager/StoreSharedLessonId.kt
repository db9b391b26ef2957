/*
 * Saves the shared lesson id to the preferences DataStore, replacing any earlier value; the call
 * suspends until the edit is written.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit

internal suspend fun AppDataStoreImpl.storeSharedLessonId(lessonId: String) {
	context.dataStore.edit { preferences -> preferences[AppDataStoreImpl.sharedLessonIdKey] = lessonId }
}
