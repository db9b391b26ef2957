package com.rentavo.data.manager

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.AppText
import unnamed.OnboardingInfoEntity
import unnamed.PaywallDiscountLocalState

/**
 * Each update runs as one DataStore edit transaction. Objects are stored as JSON strings, and
 * flags and ids as plain preferences.
 */
class AppDataStoreImpl : AppDataStore {

    /**
     * ignoreUnknownKeys only matters when decoding: JSON with fields the model no longer has still
     * parses instead of throwing. Encoding is unaffected.
     */
    private val scope = Json {
        ignoreUnknownKeys = true
    }

    override suspend fun updateLessonSoundEffects(enabled: Boolean) {
        dataStore.edit { it[lessonSoundEffectsKey] = enabled }
    }

    override suspend fun updateLessonUuid(uuid: String?) {
        // A null uuid clears the stored value
        dataStore.edit { storage ->
            uuid?.let { storage[lessonUuidKey] = it } ?: storage.remove(lessonUuidKey)
        }
    }

    override suspend fun updateMetaAppText(metaText: AppText) {
        // Stored as JSON text, so changing AppText's serialized fields changes how existing stored
        // values read back.
        dataStore.edit { it[metaAppTextKey] = scope.encodeToString(metaText) }
    }

    override suspend fun updateOnboardingInfo(info: OnboardingInfoEntity) {
        dataStore.edit { it[onboardingInfoKey] = scope.encodeToString(info) }
    }

    override suspend fun updatePaywallDiscountLocalState(state: PaywallDiscountLocalState) {
        dataStore.edit {
            it[paywallDiscountLocalStateKey] = scope.encodeToString(state)
        }
    }

    override suspend fun updateHandsFreePopupShown(shown: Boolean) {
        dataStore.edit {
            it[handsFreeModeUnavailableKey] = shown
        }
    }

    companion object {
        /**
         * Stored data is looked up by these key names and types, so renaming a key or changing its
         * type abandons previously saved values.
         */
        private val lessonUuidKey = stringPreferencesKey(lessonUuidName)
        private val lessonSoundEffectsKey = booleanPreferencesKey(lessonSoundEffectsName)
        private val metaAppTextKey = stringPreferencesKey(metaAppTextName)
        private val onboardingInfoKey = stringPreferencesKey(onboardingInfoName)
        private val paywallDiscountLocalStateKey = stringPreferencesKey(paywallDiscountLocalStateName)
        private val handsFreeModeUnavailableKey = booleanPreferencesKey(handsFreeModeUnavailableName)
    }

}
