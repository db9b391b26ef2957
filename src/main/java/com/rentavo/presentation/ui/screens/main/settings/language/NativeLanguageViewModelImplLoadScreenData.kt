/*
 * Fills items with the title, then a popular section and an all-languages section, both built from
 * one fetch.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.app.R
import languagelist.LanguageHeader
import languagelist.LanguageOption

private suspend fun NativeLanguageViewModelImpl.loadScreenData() {
    items.add(titleItem)
    // Fetched once, so both sections come from this same list.
    val languages = languageGateway.gateway.fetchLanguages()

    items.add(LanguageHeader(context.getString(R.string.str_popular_languages)))
    items.addAll(
        languages.filter { it.isPopular }
            .map { LanguageOption(it, it.name, it.nativeName) }
    )

    items.add(LanguageHeader(context.getString(R.string.str_all_languages)))
    // Popular languages appear again here, so they show under both headers.
    items.addAll(languages.map { LanguageOption(it, it.name, it.nativeName) })
}
