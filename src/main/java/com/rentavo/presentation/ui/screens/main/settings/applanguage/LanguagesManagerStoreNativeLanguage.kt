package com.rentavo.presentation.ui.screens.main.settings.applanguage

import unnamed.LanguageCodeEntity
import unnamed.OnboardingInfoEntity

internal suspend fun storeNativeLanguageCopy(
    manager: AppLanguagesManager,
    languageCode: String,
    data: OnboardingInfoEntity
): OnboardingInfoEntity {
    val language =
        manager.fromCode(languageCode)
    // Returns a copy with only nativeLanguage replaced; the passed data keeps its previous value.
    return data.copy(
        nativeLanguage = LanguageCodeEntity(
            id = language.code,
            localizedName = language.localizedName
        )
    )
}
