package com.rentavo.presentation.ui.core

import android.content.Context
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import unnamed.withLocale

suspend fun AppLanguagesManager.initializeLocale(fragment: BaseComposeFragment<*>): Context {
    // Toolbar screens always use "en"; other screens use the stored app language.
    val appLanguage = if (fragment.hasToolbar()) {
        "en"
    } else {
        readAppLanguage()
    }
    val localized = fragment.requireContext().withLocale(appLanguage)
    // The application's resources take the language too; the localized fragment context is returned.
    fragment.requireActivity().application.withLocale(appLanguage)
    return localized
}
