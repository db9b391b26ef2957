/*
 * Translates text using the required source, stores the translation in translatedText, and tracks
 * it; failures go to handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

import analytics.TextTranslatedEvent
import kotlinx.coroutines.flow.update

/**
 * A null source throws IllegalArgumentException before any translation call.
 */
internal suspend fun MessageTranslateViewModel.translateText(text: String) =
    translateUseCase
        .translate(requireNotNull(source), text)
        .onFailure(::handleError)
        .onSuccess { translation ->
            translatedText.update { translation }
            TextTranslatedEvent(translation)
                .also { analyticsTracker.track(it, null) }
        }
