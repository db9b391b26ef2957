package com.rentavo.presentation.ui.screens.main.settings

import android.content.Context
import android.content.res.Configuration
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import java.util.Locale

/**
 * The app's context in the learner's interface language (the stored app language), for texts the
 * settings hand on outside the screen's own resources: its rows' titles and the pages it opens.
 * Unlike `withLocale`, it changes neither the process's default locale nor [context].
 */
class AppLanguageContext(
    private val context: Context,
    private val appLanguageProvider: AppLanguagesManager,
) {
    suspend fun get(): Context {
        val language = appLanguageProvider.readAppLanguage()
        if (language.isEmpty()) return context
        val locale = if (language.contains('-')) Locale.forLanguageTag(language) else Locale(language)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
