/*
 * Returns a copy of the onboarding data whose native language holds the code and native name of
 * the language the manager resolves from the given code.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage

import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity

internal suspend fun storeNativeLanguageCopy(
    manager: AppLanguagesManager,
    languageCode: String,
    data: OnboardingInfoEntity
): OnboardingInfoEntity {
    val language =
        manager.fromCode(languageCode)
    return data.copy(
        nativeLanguage = NativeLanguage(
            code = language.code,
            name = language.nativeName
        )
    )
}
