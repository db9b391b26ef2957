/*
 * Gives the native code only when useNativeLanguage is true and that code is non-null, otherwise
 * "en". For example, (null, "de") gives "en".
 */
package com.rentavo.presentation.ui.screens.subscription

private fun resolveObservedLanguageCode(
    useNativeLanguage: Boolean?,
    userNativeLanguageCode: String?,
): String = if (useNativeLanguage == true && userNativeLanguageCode != null) {
    userNativeLanguageCode
} else {
    "en"
}
