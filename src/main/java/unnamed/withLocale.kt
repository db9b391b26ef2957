package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies [language] to this context and returns a context built for it. An empty language, or
 * one equal to the current language, returns the context unchanged.
 */
fun Context.withLocale(language: String): Context {
    val current = resources.configuration.locales[0].language
    // Only the language code is compared, so a tag like "pt-BR" never matches it and is
    // reapplied on every call.
    if (language.isEmpty() || current == language) {
        return this
    }
    // Hyphenated tags go through forLanguageTag; anything else is taken as a bare language code.
    val locale = if (language.contains('-')) Locale.forLanguageTag(language) else Locale(language)
    // This changes the default locale for the whole process, not just this context.
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    // Also updates this context's own resources, so they use the new locale even if the returned
    // context is not used.
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
    // Applies the new direction to an already attached window, so the layout direction switches
    // without recreating the activity.
    (this as? Activity)?.window?.decorView?.layoutDirection = configuration.layoutDirection
    return createConfigurationContext(configuration)
}
