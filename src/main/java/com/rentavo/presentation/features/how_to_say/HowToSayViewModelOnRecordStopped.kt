/*
 * Finishes a recording. A local recording is stopped and, if a translation succeeded, paired with
 * its message and emitted as a turn. A transport recording waits for pendingJob and then sends the
 * turn once.
 */
package com.rentavo.presentation.features.how_to_say

import com.rentavo.app.R
import kotlin.Result
import unnamed.AudioRecord
import unnamed.TranslatedMessage
import unnamed.TranslationSuccess
import unnamed.handleRecordingError

internal suspend fun HowToSayViewModel.onRecordStoppedAction() {
        isRecordingState.value = false
        if (!wasRecordingStarted) {
            handleStopped(recorder.stopRecording())
        } else {
            // Let the pending transport work finish before sending the turn.
            pendingJob?.join()
            // The cancel action or an earlier stop may have cleared the flag; returning here keeps
            // the turn from being sent twice.
            if (!isSendingTurn) return
            isSendingTurn = false
            sendTransportRecording()
        }
    }

    private suspend fun HowToSayViewModel.handleStopped(result: Result<AudioRecord>) {
        result.exceptionOrNull()?.let {
            handleRecordingError(
                it,
                application.getString(R.string.str_recording_too_short_hold_longer),
                application.getString(R.string.str_recording_no_audio_check_microphone),
            )
        }
        if (result.isSuccess) {
            val recording = result.getOrThrow()
            // Only a successful translation yields a message; in any other state the recording is
            // dropped without emitting.
            val reply = (translationState.value as? TranslationSuccess)?.message
            if (reply != null) {
                turnEvents.emit(TranslatedMessage(reply, recording))
            }
        }
    }
