/*
 * Stops the audio controller, then starts voice recording using the use case's energy threshold
 * and dynamic-adjustment settings. A failed start is reported to onError, wrapped in a
 * RuntimeException.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio

import Ne.c_2

suspend fun AudioDelegateViewModel.startAudioRecoding(
    useCircuitBreaker: Boolean,
    onError: (e: Throwable) -> Unit,
) {
    audioController.stop()
    c_2.a.e("Start recording")
    // End of speech calls back into this view model.
    val onEndOfSpeech: () -> Unit = this::onEndOfSpeech
    val energyThreshold = audioUseCase.getEnergyThreshold()
    val enableDynamicAdjustment = audioUseCase.getDynamicAdjustment()
    recordingState.startRecordingVoice(useCircuitBreaker, onEndOfSpeech, energyThreshold, enableDynamicAdjustment)
        .onFailure { onError(RuntimeException("Failed to start recording", it)) }
}
