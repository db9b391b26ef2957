/*
 * Begins a recording by setting the recording flag, stopping messageScope, and starting the
 * transport when it is recorded or else the local recorder.
 */
package com.rentavo.presentation.features.how_to_say

import kotlin.Result

internal suspend fun HowToSayViewModel.onRecordStartedAction(): Result<Unit> {
        val transport = transportHandler
        isRecordingState.value = true
        messageScope.stop()
        wasRecordingStarted = transport.isTransportRecorded()
        // Stop and cancel check this flag to act on the transport turn only once.
        isSendingTurn = wasRecordingStarted
        val startResult =
            if (isSendingTurn) {
                transport.start()
            } else {
                recorder.startRecording()
            }
        // On failure both flags are reset and an error shown; the result is returned either way.
        startResult.exceptionOrNull()?.let { error ->
            isSendingTurn = false
            isRecordingState.value = false
            showErrorMessage("", error, false)
        }
        return startResult
    }
