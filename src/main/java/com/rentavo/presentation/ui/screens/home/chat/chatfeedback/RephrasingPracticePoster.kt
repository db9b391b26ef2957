/*
 * Posts the recorded audio as a rephrasing practice for the current rephrasingId and publishes the
 * result in rephrasingResult. When rephrasingId is null, no request is sent and rephrasingResult
 * keeps its value.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import audio.AudioRequest
import recording.AudioRecordUpdate

internal class RephrasingPracticePoster(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val update: AudioRecordUpdate,
) {
    suspend operator fun invoke() {
        val rephrasingId = viewModel.rephrasingId ?: return
        val result =
            viewModel.chatGateway.postRephrasingPractice(
                AudioRequest(
                    audioId = update.recordedAudio.audioId,
                ),
                rephrasingId,
            )
        viewModel.rephrasingResult.value = result
    }
}
