/*
 * Converts the required source to speech, plays the resulting audio URL, and sends failures to
 * handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

internal suspend fun MessageTranslateViewModel.playTextAudio() =
    textToSpeech
        .convert(requireNotNull(source))
        .onFailure(::handleError)
        .onSuccess { audioDelegate.play(it.audioUrl) }
