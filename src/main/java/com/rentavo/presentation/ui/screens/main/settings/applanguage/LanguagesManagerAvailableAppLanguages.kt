package com.rentavo.presentation.ui.screens.main.settings.applanguage

import unnamed.AppUtils
import unnamed.Language
import unnamed.LanguageComparator

internal suspend fun availableLanguagesWithin(
    manager: AppLanguagesManager,
    appLanguageCode: String
): List<Language> {
    val codes = listOf(
        "en",
        AppUtils.getPrimaryLanguage(manager.application),
        appLanguageCode
    )
    val languages = manager.availableAppLanguages()
    // Preferred languages first, in the order of the codes above
    val matched = codes.mapNotNull { code ->
        languages.find { it.code == code }
    }
    val rest = languages - matched.toSet()
    // Matched may repeat a language when codes coincide, such as a primary code of "en"; toSet
    // keeps the first, preserving order.
    return (matched + rest.sortedWith(LanguageComparator(19))).toSet().toList()
}
