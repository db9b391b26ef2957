/*
 * Handles a cancelled recording by clearing the recording flag, then cancelling either the
 * transport turn or the local recorder, reporting any recorder failure.
 */
package com.rentavo.presentation.features.how_to_say

import com.rentavo.presentation.ui.core.navdirections.reportError

internal suspend fun HowToSayViewModel.onRecordCancelledAction() {
        isRecordingState.value = false
        if (wasRecordingStarted) {
            // A stop or earlier cancel may have cleared the flag already, so the transport is
            // cancelled at most once.
            if (!isSendingTurn) return
            isSendingTurn = false
            transportHandler.cancel()
        } else {
            recorder.cancelRecording().exceptionOrNull()?.let { reportError(it) }
        }
    }
