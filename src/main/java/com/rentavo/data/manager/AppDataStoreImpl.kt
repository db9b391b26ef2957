/*
 * Persists app settings and small pieces of state into a preferences DataStore, with one
 * suspending edit per setter. Flags, counters and ids are written directly under typed keys. Lists
 * and model objects are first encoded to JSON strings. A few setters build their key at call time
 * from an argument. Set-valued entries are read and extended inside the same edit, so each merge
 * happens within one DataStore transaction.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.AppText
import unnamed.LastLoginHint
import unnamed.OnboardingInfoEntity
import unnamed.PaywallDiscountLocalState

/**
 * Each setter runs its own edit, so every write is a separate atomic transaction.
 * Each store call runs its own DataStore edit, replacing only its key and suspending until the
 * write completes. Each update runs as one DataStore edit transaction. Objects are stored as JSON
 * strings, and flags and ids as plain preferences.
 */
class AppDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
) : AppDataStore {

    override suspend fun setFirstAppLaunch() {
        // Writing false marks that the first launch has passed. No setter in this class writes
        // this key back to true.
        dataStore.edit { preferences -> preferences[AppDataStore.firstAppLaunchKey] = false }
    }

    override suspend fun setHandsFreeUnavailable() {
        // Only ever stores true. No method here writes false for this key.
        dataStore.edit { preferences ->
            preferences[AppDataStore.handsFreeModeUnavailableKey] = true
        }
    }

    override suspend fun setUserSubmittedToBackend(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[AppDataStore.userSubmittedToBackendKey] = enabled
        }
    }

    override suspend fun setCurrentStreak(streak: Int) {
        dataStore.edit { preferences ->
            preferences[AppDataStore.currentStreakKey] = streak
        }
    }

    override suspend fun setExpectedActivityAlias(alias: String?) {
        dataStore.edit { preferences ->
            // A null alias clears the stored value
            if (alias == null) {
                preferences.remove(AppDataStore.expectedActivityAliasKey)
            } else {
                preferences[AppDataStore.expectedActivityAliasKey] = alias
            }
        }
    }

    /**
     * Reading the current set and adding to it inside one edit keeps concurrent calls from
     * dropping entries. A missing key starts from an empty set, and a duplicate leaves the set
     * unchanged, so {"a"} + "a" stays {"a"}.
     */
    suspend fun storeCrashSection(crashSection: String) {
        dataStore.edit { preferences ->
            val currentSet = preferences[crashSections] ?: emptySet()
            val newSet = currentSet + crashSection
            preferences[crashSections] = newSet
        }
    }

    suspend fun storeDailyCardBackgroundResName(resName: String) {
        dataStore.edit { preferences ->
            preferences[dailyCardBackground] = resName
        }
    }

    /**
     * A null id removes the key instead of storing an empty value, so later reads see it as
     * absent.
     */
    suspend fun storeDailyTakeawayId(takeawayId: String?) {
        dataStore.edit { preferences ->
            if (takeawayId != null) {
                preferences[dailyTakeawayId] = takeawayId
            } else {
                preferences.remove(dailyTakeawayId)
            }
        }
    }

    /**
     * Calling again with the same eventName replaces the earlier day rather than keeping a
     * history.
     */
    suspend fun storeEventDay(eventName: String, day: String) {
        dataStore.edit { preferences ->
            // Each event gets its own key, named after the event
            val eventKey = stringPreferencesKey(eventName)
            preferences[eventKey] = day
        }
    }

    suspend fun storeFeedbackFrequencyId(frequencyId: String) {
        dataStore.edit { preferences ->
            preferences[feedbackFrequencyId] = frequencyId
        }
    }

    override suspend fun storeImageUrl(imageUrl: String) {
        dataStore.edit { preferences ->
            preferences[imageUrlKey] = imageUrl
        }
    }

    override suspend fun storeOnboardingCurrentStep(step: String) {
        dataStore.edit { preferences ->
            preferences[onboardingProgressKey] = step
        }
    }

    /**
     * Encodes with an explicit serializer through the injected json instance, unlike the update
     * methods further down, which use the local scope instance.
     */
    override suspend fun storeLastLoginHint(loginHint: LastLoginHint) {
        dataStore.edit { preferences ->
            preferences[lastLoginHintKey] = json.encodeToString(LastLoginHint.serializer(), loginHint)
        }
    }

    override suspend fun storeLocale(locale: String) {
        dataStore.edit { preferences ->
            preferences[localeKey] = locale
        }
    }

    override suspend fun storeOnSuggestionClick(clicked: Boolean) {
        dataStore.edit { preferences ->
            preferences[onSuggestionClickKey] = clicked
        }
    }

    /**
     * The caller supplies the key name, so each distinct key string holds its own counter. The
     * komerc value replaces any earlier count rather than being added to it.
     */
    override suspend fun storePermissionCounter(komerc: Int, key: String) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey(key)] = komerc
        }
    }

    /**
     * The prefix gives each speechId its own entry, so speechId "42" is stored under
     * "pronunciation_feedback_key_42". A repeat call for the same id overwrites the previous
     * feedback.
     */
    override suspend fun storePronunciationFeedback(speechId: String, feedback: String) {
        dataStore.edit { preferences ->
            val key = stringPreferencesKey("pronunciation_feedback_key_$speechId")
            preferences[key] = feedback
        }
    }

    /**
     * The whole list is stored as one JSON array string, so ["a","b"] becomes the text ["a","b"].
     * Each call replaces the previous list, which means callers must pass the complete list.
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

    /**
     * Uses the same JSON array encoding as storeSavedWords, but the result is written under
     * selectedCategoriesKey.
     */
    override suspend fun storeSelectedCategoriesNames(savedWords: List<String>) {
        dataStore.edit { preferences ->
            val serializedCategories = json.encodeToString(
                serializer = ListSerializer(String.serializer()),
                value = savedWords,
            )

            preferences[selectedCategoriesKey] = serializedCategories
        }
    }

    /**
     * Copies the stored set, adds the id and writes the set back. A missing key starts from empty,
     * and an id that is already present leaves the set as it was.
     */
    override suspend fun storeSharedLessonId(lessonId: String) {
        dataStore.edit { preferences ->
            val currentSet = preferences[sharedLessonUuidsKey] ?: emptySet()
            val newSet = currentSet.toMutableSet()
            newSet.add(lessonId)
            preferences[sharedLessonUuidsKey] = newSet
        }
    }

    suspend fun storeWasLastDailyLessonCompleted(completed: Boolean) {
        dataStore.edit { preferences ->
            preferences[wasLastDailyLessonCompletedKey] = completed
        }
    }

    suspend fun storeWasSuggestedHintShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[wasSuggestedHintShownKey] = shown
        }
    }

    suspend fun updateDailyReminders(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[dailyRemindersEnabledKey] = enabled
        }
    }

    suspend fun updateHandsFree32BitWarningShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[handsFree32BitWarningShownKey] = shown
        }
    }

    suspend fun updateHandsFreeModeState(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[handsFreeModeEnabledKey] = enabled
        }
    }

    suspend fun updateHandsFreePopupShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[handsFreePopupShownKey] = shown
        }
    }

    /**
     * Only the update methods below use this Json instance, and only for encoding.
     * ignoreUnknownKeys has an effect only when decoding.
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
        // The reified encodeToString picks AppText's serializer from the static type. The object
        // is stored as a single JSON string that replaces the previous one.
        dataStore.edit { it[metaAppTextKey] = scope.encodeToString(metaText) }
    }

    override suspend fun updateOnboardingInfo(info: OnboardingInfoEntity) {
        // Like the meta text, the onboarding info is kept as one JSON string under its own key, so
        // each call overwrites the whole object.
        dataStore.edit { it[onboardingInfoKey] = scope.encodeToString(info) }
    }

    override suspend fun updatePaywallDiscountLocalState(state: PaywallDiscountLocalState) {
        // The full discount state is re-encoded and written on every update. Callers that change
        // one field need to pass the complete state object.
        dataStore.edit {
            it[paywallDiscountLocalStateKey] = scope.encodeToString(state)
        }
    }

    /**
     * These keys are built once from name constants and reused by every edit that touches them, so
     * their names stay the same across calls.
     */
    companion object {
        private val lessonUuidKey = stringPreferencesKey(lessonUuidName)
        private val lessonSoundEffectsKey = booleanPreferencesKey(lessonSoundEffectsName)
        private val metaAppTextKey = stringPreferencesKey(metaAppTextName)
        private val onboardingInfoKey = stringPreferencesKey(onboardingInfoName)
        private val paywallDiscountLocalStateKey = stringPreferencesKey(paywallDiscountLocalStateName)
        private val handsFreeModeUnavailableKey = booleanPreferencesKey(handsFreeModeUnavailableName)
    }
}
