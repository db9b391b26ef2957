package com.rentavo.data.manager

import androidx.datastore.preferences.core.edit
import unnamed.LastLoginHint

/**
 * Each store call runs its own DataStore edit, replacing only its key and suspending until the
 * write completes.
 */
internal class AppDataStoreImpl : AppDataStore {

    override suspend fun storeImageUrl(imageUrl: String) {
        context.dataStore.edit { preferences ->
            preferences[imageUrlKey] = imageUrl
        }
    }

    override suspend fun storeOnboardingCurrentStep(step: String) {
        context.dataStore.edit { preferences ->
            preferences[onboardingProgressKey] = step
        }
    }

    override suspend fun storeLastLoginHint(loginHint: LastLoginHint) {
        // The hint is kept as one encoded string, so reading it back must decode it with the same
        // LastLoginHint serializer.
        context.dataStore.edit { preferences ->
            preferences[lastLoginHintKey] = primary.encodeToString(LastLoginHint.serializer(), loginHint)
        }
    }

    override suspend fun storeLocale(locale: String) {
        context.dataStore.edit { preferences ->
            preferences[localeKey] = locale
        }
    }

    override suspend fun storeOnSuggestionClick(clicked: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[onSuggestionClickKey] = clicked
        }
    }
}
