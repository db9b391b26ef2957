/*
 * Starts recording by optionally setting stopRecording as the stop handler, dispatching default
 * options, and preparing the repository.
 */
package com.rentavo.presentation.ui.screens.home.chat

import recording.RecordingOptions

internal suspend fun ChatViewModelImpl.`startRecordingBody`() {
    // The stop handler is set only when auto recording is on; otherwise any handler already on the
    // recorder stays.
    if (autoRecording.flow.value) {
        recorder.onStopRequest = this::stopRecording
    }
    recorder.dispatch(RecordingOptions.DEFAULT, this::showError)
    chatRepository.prepare()
    // This runs last, so a throw from dispatch or prepare leaves isRecording unchanged.
    isRecording.value = true
}
