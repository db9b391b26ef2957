@file:JvmName("PaywallLanguages")

package unnamed

import com.rentavo.data.LanguagesDataSource

/**
 * Whether a language code shown on the trial paywall is one of the app's interface languages
 * (LanguagesDataSource.getAppLanguages); the paywall switches between the user's native language
 * and English (LanguageCodeStateHandler).
 */
suspend fun isLanguageSupported(code: String): Boolean =
    LanguagesDataSource(ChatConfig()).getAppLanguages().any { it.code == code }
