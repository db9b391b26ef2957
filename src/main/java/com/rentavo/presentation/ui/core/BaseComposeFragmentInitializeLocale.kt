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
    fragment.requireContext().withLocale(appLanguage)
    // Only the application-context result is returned to the caller.
    return fragment.requireActivity().application.withLocale(appLanguage)
}
