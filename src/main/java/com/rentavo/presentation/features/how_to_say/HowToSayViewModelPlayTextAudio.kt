/*
 * Converts text to speech and plays the returned Base64 audio through messageScope, reporting a
 * conversion failure and returning it unchanged.
 */
package com.rentavo.presentation.features.how_to_say

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlin.Result
import unnamed.Base64Data
import unnamed.PlaybackRequest

internal suspend fun HowToSayViewModel.playTextAudioAction(text: String): Result<Base64Data> {
        val result = startRecordingUseCase.convertTextToSpeech(text)
        result.exceptionOrNull()?.let { reportError(it) }
        if (result.isFailure) return result

        val audioPath = result.getOrThrow().data
        // The local player is messageScope; this.player only builds the source, using the fixed
        // name temp_audios/temp_audio.mp3 on every call.
        val player = messageScope
        val source = this.player.ofBase64(audioPath, "temp_audios/temp_audio.mp3")
        player.play(PlaybackRequest(source))
        return result
    }
