package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class AppDataStoreImpl {

    suspend fun storeCrashSection(crashSection: String) {
        // edit is one transaction, so concurrent calls cannot drop each other's additions.
        dataStore.edit { preferences ->
            val currentSet = preferences[crashSections] ?: emptySet()
            // Set addition ignores a section already stored; a missing key starts empty.
            val newSet = currentSet + crashSection
            preferences[crashSections] = newSet
        }
    }

    suspend fun storeDailyCardBackgroundResName(resName: String) {
        dataStore.edit { preferences ->
            preferences[dailyCardBackground] = resName
        }
    }

    suspend fun storeDailyTakeawayId(takeawayId: String?) {
        dataStore.edit { preferences ->
            if (takeawayId != null) {
                preferences[dailyTakeawayId] = takeawayId
            } else {
                // Null clears the key, so readers find no takeaway.
                preferences.remove(dailyTakeawayId)
            }
        }
    }

    suspend fun storeEventDay(eventName: String, day: String) {
        dataStore.edit { preferences ->
            // Each event gets its own key, named after the event
            val eventKey = stringPreferencesKey(eventName)
            // A repeat event overwrites its earlier day.
            preferences[eventKey] = day
        }
    }

    suspend fun storeFeedbackFrequencyId(frequencyId: String) {
        dataStore.edit { preferences ->
            preferences[feedbackFrequencyId] = frequencyId
        }
    }
}
