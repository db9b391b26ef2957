/*
 * Shows loading, loads the message, tracks its translation, then navigates back when the
 * translation or its content is null, or else publishes the translation and translates the content
 * in a launched coroutine.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

import analytics.TranslationLoadedEvent
import kotlinx.coroutines.flow.update

internal suspend fun MessageTranslateViewModel.loadTranslation() {
    showLoading()
    val message = dataManager.load()
    // Tracking runs before the null check, so a missing translation is logged as "null".
    TranslationLoadedEvent(message?.translation.toString()).also { analyticsTracker.track(it, null) }
    val result = message?.translation
    when (result) {
        null -> navigateBack()

        else -> {
            text.update { result }
            when (val sourceText = result.content) {
                null -> navigateBack()
                else -> launchIn { translateText(sourceText) }
            }
        }
    }
}
