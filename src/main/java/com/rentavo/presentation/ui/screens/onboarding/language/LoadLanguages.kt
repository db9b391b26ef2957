/*
 * Appends to the view model's items a section title and two headed groups of languages loaded from
 * the language repository, each row carrying its native and English name.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import android.content.Context
import languageitems.HeaderItem
import languageitems.LanguageListItem
import languageitems.SectionTitleItem

// Selected languages are listed first, then every language under a second header.
internal suspend fun OnboardingLanguageViewModelImpl.loadLanguages(context: Context) {
    items.add(SectionTitleItem(2132017708, null))
    val languages = languageInteractor.languageRepository.loadLanguages()
    items.add(HeaderItem(context.getString(2132017905)))
    val selected = languages.filter { it.isSelected }
    items.addAll(selected.map { LanguageListItem(it, it.nativeName, it.englishName) })
    items.add(HeaderItem(context.getString(2132017802)))
    // A selected language therefore appears in both groups, and with none selected the first
    // header has no rows under it.
    items.addAll(languages.map { LanguageListItem(it, it.nativeName, it.englishName) })
}
