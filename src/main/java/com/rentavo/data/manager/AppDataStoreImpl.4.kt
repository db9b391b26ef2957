package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class AppDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
) : AppDataStore {
    /**
     * The value is overwritten, not incremented.
     */
    override suspend fun storePermissionCounter(komerc: Int, key: String) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey(key)] = komerc
        }
    }

    override suspend fun storePronunciationFeedback(speechId: String, feedback: String) {
        dataStore.edit { preferences ->
            val key = stringPreferencesKey("pronunciation_feedback_key_$speechId")
            preferences[key] = feedback
        }
    }

    /**
     * The whole list replaces the previous one as a single JSON string; an empty list is stored as
     * "[]".
     */
    override suspend fun storeSavedWords(savedWords: List<String>) {
        dataStore.edit { preferences ->
            val serializedSavedWords = json.encodeToString(
                serializer = ListSerializer(String.serializer()),
                value = savedWords,
            )

            preferences[savedWordsKey] = serializedSavedWords
        }
    }

    override suspend fun storeSelectedCategoriesNames(savedWords: List<String>) {
        dataStore.edit { preferences ->
            val serializedCategories = json.encodeToString(
                serializer = ListSerializer(String.serializer()),
                value = savedWords,
            )

            preferences[selectedCategoriesKey] = serializedCategories
        }
    }

    override suspend fun storeSharedLessonId(lessonId: String) {
        // Reading the set inside edit keeps the read-modify-write in one DataStore transaction, so
        // concurrent calls don't drop ids. Adding an id already present leaves the set unchanged.
        dataStore.edit { preferences ->
            val currentSet = preferences[sharedLessonUuidsKey] ?: emptySet()
            val newSet = currentSet.toMutableSet()
            newSet.add(lessonId)
            preferences[sharedLessonUuidsKey] = newSet
        }
    }
}
