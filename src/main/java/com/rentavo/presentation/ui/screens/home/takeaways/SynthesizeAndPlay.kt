/*
 * Turns text into speech, reports any conversion failure, then plays the returned base64 audio and
 * hands back the same result.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.Base64Data
import unnamed.PlaybackRequest

/**
 * Synthesizes the provided text to audio, plays it, and returns base64 data.
 */
private suspend fun TakeawayViewModel.synthesizeAndPlay(text: String): Result<Base64Data> {
    val synthesizeResult = practiceFeedbackUseCase.convertTextToSpeech(text)
    synthesizeResult.exceptionOrNull()?.let { showErrorMessage("", it, false) }
    // On failure, stops here so nothing is played; the error result goes back unchanged.
    if (synthesizeResult.isFailure) return synthesizeResult

    val out = synthesizeResult.getOrThrow()
    val src = audioSources.ofBase64(out.data, "temp_audios/temp_audio.mp3")
    playbackSessionHolder.playWithFallback(PlaybackRequest(source = src))
    return synthesizeResult
}
