/*
 * Resets state, reads stored onboarding info and logs a shown event, then publishes the
 * translation and starts translating its text, falling back to navigateToError when either is
 * absent.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

import events.TranslationShownEvent
import kotlinx.coroutines.flow.update

suspend fun ChatTranslateViewModelImpl.loadOnboardingTranslation() {
    resetState()
    val onboardingInfo = dataStore.fetchOnboardingInfo()
    // Runs before the null checks, so a missing translation is still logged, as the string "null".
    analytics.track(TranslationShownEvent(translation = onboardingInfo?.translation.toString()), null)

    onboardingInfo?.translation?.let { translation ->
        messageTranslationFlow.update { translation }
        val transcription = translation.text
        if (transcription != null) {
            launchCoroutine { translateText(transcription) }
        } else {
            navigateToError()
        }
    } ?: navigateToError()
}
