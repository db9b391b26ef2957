package com.rentavo.data.manager

import android.content.Context
import androidx.datastore.preferences.core.edit

/**
 * Each method overwrites one Boolean preference key and leaves the other stored keys untouched.
 */
class AppDataStoreImpl(
    private val context: Context
) {
    suspend fun storeWasLastDailyLessonCompleted(completed: Boolean) {
        // edit applies the change atomically and suspends until it is written; if writing fails it
        // throws, and the old value stays.
        context.dataStore.edit { preferences ->
            preferences[wasLastDailyLessonCompletedKey] = completed
        }
    }

    suspend fun storeWasSuggestedHintShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[wasSuggestedHintShownKey] = shown
        }
    }

    suspend fun updateDailyReminders(enabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[dailyRemindersEnabledKey] = enabled
        }
    }

    suspend fun updateHandsFree32BitWarningShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[handsFree32BitWarningShownKey] = shown
        }
    }

    suspend fun updateHandsFreeModeState(enabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[handsFreeModeEnabledKey] = enabled
        }
    }

    suspend fun updateHandsFreePopupShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[handsFreePopupShownKey] = shown
        }
    }
}
