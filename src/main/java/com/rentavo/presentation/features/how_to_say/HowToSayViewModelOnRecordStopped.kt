package com.rentavo.presentation.features.how_to_say

import com.rentavo.app.R
import kotlin.Result
import unnamed.AudioRecording
import unnamed.RecordingSubmission
import unnamed.TranslationResult
import unnamed.handleRecordingError

internal suspend fun HowToSayViewModel.onRecordStoppedAction() {
        isRecordingState.value = false
        if (!wasRecordingStarted) {
            handleStopped(recorder.stop())
        } else {
            // Let the pending transport work finish before sending the turn.
            pendingJob?.join()
            // Clearing the flag before sending makes a repeated stop or late cancel return early.
            if (!isSendingTurn) return
            isSendingTurn = false
            sendTransportRecording()
        }
    }

    /**
     * Reports recorder failures; a successful recording is emitted only while a translation result
     * is shown, otherwise it is dropped.
     */
    private suspend fun HowToSayViewModel.handleStopped(result: Result<AudioRecording>) {
        result.exceptionOrNull()?.let {
            handleRecordingError(
                it,
                resources.getString(R.string.str_recording_too_short_hold_longer),
                resources.getString(R.string.str_recording_no_audio_check_microphone),
            )
        }
        if (result.isSuccess) {
            val recording = result.getOrThrow()
            val reply = (translationState.value as? TranslationResult)?.translation
            if (reply != null) {
                turnEvents.emit(RecordingSubmission(reply, recording))
            }
        }
    }
