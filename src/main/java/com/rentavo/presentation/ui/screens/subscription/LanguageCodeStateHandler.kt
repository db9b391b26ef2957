/*
 * Tracks whether the shown language is the observed language code or English, and exposes the
 * resulting code as a flow. The nullable override flag is null until resolved, true when the
 * observed code should be shown, and false when "en" should be forced. observeCurrentLanguageCode
 * combines that flag with the data manager's language stream. toggleLanguageCode flips the flag,
 * which makes any active combined flow emit again.
 */
package com.rentavo.presentation.ui.screens.subscription

import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class LanguageCodeStateHandler(
    private val languageSettings: AppLanguagesManager,
) {
    /**
     * Null means not yet resolved. The first collection or the first toggle fills it in from
     * shouldStartInNativeLanguage.
     */
    private val nativeLanguageOverride = MutableStateFlow<Boolean?>(null)

    fun observeCurrentLanguageCode(): Flow<String> {
        return combine(
            nativeLanguageOverride.onStart {
                // Resolve the starting language before the first toggle
                if (nativeLanguageOverride.value == null) {
                    // onStart runs before the state flow is collected, so the first flag emitted
                    // is the resolved value rather than null.
                    nativeLanguageOverride.value = shouldStartInNativeLanguage()
                }
            },
            observeLanguage().filterNotNull().onStart {
                // Seeds the language side with the native code so combine can emit before the data
                // manager does. If there is no native code, nothing is seeded.
                languageSettings.userNativeLanguageCode()?.let { emit(it) }
            }
        ) { toggled, languageCode: String ->
            if (toggled == null) {
                languageCode
            } else if (toggled == true) {
                languageCode
            } else {
                "en"
            }
        }.distinctUntilChanged()
    }

    suspend fun shouldStartInNativeLanguage(): Boolean {
        val appLanguage = languageSettings.readAppLanguage()
        val nativeLanguage = languageSettings.userNativeLanguageCode()
        // Also true when both values are null.
        return appLanguage == nativeLanguage
    }

    /**
     * Returns the language switched from and the one switched to. For example, with the flag true
     * and native "de", it returns "de" to "en" and sets the flag to false. A missing native code
     * falls back to "en", giving "en" on both sides.
     */
    suspend fun toggleLanguageCode(): Pair<String, String> {
        val nativeLanguageCode = languageSettings.userNativeLanguageCode() ?: "en"
        val isCurrentlyNativeLanguage = nativeLanguageOverride.value ?: shouldStartInNativeLanguage()
        nativeLanguageOverride.value = isCurrentlyNativeLanguage.not()
        return if (isCurrentlyNativeLanguage) {
            nativeLanguageCode to "en"
        } else {
            "en" to nativeLanguageCode
        }
    }

    private fun observeLanguage() = languageSettings.dataManager.observeLanguage()
}
