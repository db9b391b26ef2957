/*
 * Cancels a recording by stopping the recorder. On failure it clears the start time and shows an
 * error. On success it logs the elapsed duration and clears the time. The stop result is returned
 * either way.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.UserRecordingAudioCancelledEvent

internal suspend fun ChatFeedbackViewModel.cancelRecord(): Result<Unit> {
    val stopResult = recorder.stop()
    stopResult.onFailure { error ->
        recordStartTime = null
        showErrorMessage("", error, false)
    }
    if (stopResult.isSuccess) {
        // With no start time recorded, a duration of 0 ms is reported.
        val recordDuration = recordStartTime?.let { System.currentTimeMillis() - it } ?: 0L
        analytics.trackEvent(UserRecordingAudioCancelledEvent(durationMs = recordDuration), null)
        recordStartTime = null
    }
    return stopResult
}
