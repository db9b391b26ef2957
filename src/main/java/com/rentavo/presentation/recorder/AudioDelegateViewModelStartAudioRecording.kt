/*
 * Clears state, then starts the recorder with voice-detection thresholds read from useCase,
 * reporting start failures to onError.
 */
package com.rentavo.presentation.recorder

import logging.AppLog

suspend fun AudioDelegateViewModel.startAudioRecoding(
    debuggable: Boolean,
    onError: (Throwable) -> Unit,
) {
    state.clear()
    AppLog.e("Start recording")
    recorder.startRecording(
        onReady = {
            state.update { auto() }
        },
        debuggable = debuggable,
        minVoiceDetectionDurationMs = useCase.getMinVoiceDetectionDurationMs(),
        minVoiceDetectionRatio = useCase.getMinVoiceDetectionRatio(),
    ).onFailure { e ->
        onError(RuntimeException("Failed to start recording", e))
    }
}
