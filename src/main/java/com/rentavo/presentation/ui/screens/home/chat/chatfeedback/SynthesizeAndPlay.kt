/*
 * Converts text to speech through the view model, shows any failure, plays the returned URL on
 * success, and returns the same Result to the caller.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import audiomodel.SynthesizedAudio
import com.rentavo.presentation.ui.screens.home.chat.audio.playAudio
import kotlin.Result

internal suspend fun synthesizeAndPlay(
    viewModel: ChatFeedbackViewModel,
    text: String,
): Result<SynthesizedAudio> {
    val result = viewModel.convertTextToSpeech(text)

    val error = result.exceptionOrNull()
    if (error != null) viewModel.showError(error)

    if (result.isSuccess) {
        val url = result.getOrThrow().url
        viewModel.audioDelegate.playAudio(url)
    }

    return result
}
