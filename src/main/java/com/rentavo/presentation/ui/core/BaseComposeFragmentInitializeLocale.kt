package com.rentavo.presentation.ui.core

import android.content.Context
import unnamed.withLocale

suspend fun BaseComposeFragment.initializeLocale(): Context {
    // Toolbar screens always use "en"; other screens use the stored app language.
    val appLanguage = if (hasToolbar()) {
        "en"
    } else {
        languagesManager.readAppLanguage()
    }
    requireContext().withLocale(appLanguage)
    // Only the application-context result is returned to the caller.
    return requireActivity().application.withLocale(appLanguage)
}
