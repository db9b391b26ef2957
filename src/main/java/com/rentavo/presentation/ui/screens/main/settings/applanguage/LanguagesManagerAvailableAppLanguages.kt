package com.rentavo.presentation.ui.screens.main.settings.applanguage

import unnamed.Language
import unnamed.PrimaryLanguage

internal suspend fun availableLanguagesWithin(
    manager: AppLanguagesManager,
    appLanguageCode: String
): List<Language> {
    val codes = listOf(
        "en",
        PrimaryLanguage.getPrimaryLanguage(manager.application),
        appLanguageCode
    )
    val languages = manager.availableAppLanguages()
    // Preferred languages first, in the order of the codes above
    val matched = codes.mapNotNull { code ->
        languages.find { it.code == code }
    }
    val rest = languages - matched.toSet()
    // The rest go by name (the merged comparator it named, LanguageComparator(19), is R8's lambda
    // holder). Matched may repeat a language when codes coincide, such as a primary code of "en"; toSet
    // keeps the first, preserving order.
    return (matched + rest.sortedBy { it.name }).toSet().toList()
}
