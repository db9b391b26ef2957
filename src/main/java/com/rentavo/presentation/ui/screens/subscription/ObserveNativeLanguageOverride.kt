/*
 * Fills nativeLanguageOverride from shouldStartInNativeLanguage only while it is null, so an
 * existing value is kept.
 */
package com.rentavo.presentation.ui.screens.subscription

private suspend fun LanguageCodeStateHandler.observeNativeLanguageOverride() {
    if (nativeLanguageOverride.value == null) {
        nativeLanguageOverride.value = shouldStartInNativeLanguage()
    }
}
