@file:JvmName("PaywallLanguages")

package unnamed

/**
 * The app's interface languages, as LanguagesDataSource.getAppLanguages lists them; the paywall
 * switches between the user's native language and English (LanguageCodeStateHandler).
 */
private val appLanguageCodes = setOf("en", "es", "it", "de", "fr", "pt", "ja", "ko", "ar", "he", "zh", "zh-Hant")

/** Whether a language code shown on the trial paywall is one of the app's interface languages. */
fun isLanguageSupported(code: String): Boolean = code in appLanguageCodes
