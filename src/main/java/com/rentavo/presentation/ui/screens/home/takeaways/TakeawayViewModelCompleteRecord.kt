/*
 * Ends a recording for one takeaway card. Failures go to the shared handler along with two
 * localized messages. On success, the audio is posted using the lesson id and takeaway id held in
 * two text flows and the user id from the takeaway state. The Result is returned unchanged, so
 * callers still see a failure after the handler has run.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.app.R
import unnamed.AudioRecord
import unnamed.LogHolder
import unnamed.TakeawayRecordingCard
import unnamed.handleRecordingError

/**
 * Stops recording and returns that result as is. Failures go to handleRecordingError; successes are uploaded
 * for this card.
 */
internal suspend fun TakeawayViewModel.completeRecord(card: TakeawayRecordingCard): Result<AudioRecord> {
    val audioResult =
        recorder.stopRecording()
            .onFailure {
                handleRecordingError(
                    it,
                    context.resources.getString(R.string.str_recording_too_short_hold_longer),
                    context.resources.getString(R.string.str_recording_no_audio_check_microphone),
                )
            }

    audioResult.onSuccess { audioRecord ->
        val finalScenarioLinkId = firstTextFlow.value
        val currentTakeawayId = secondTextFlow.value
        val cardIndex = card.cardIndex
        val userId = takeawayInfoFlow.value.userId

        // The upload needs both ids. If either is empty or whitespace, the audio is not posted; a
        // warning is logged and an error is reported instead.
        if (finalScenarioLinkId.isNotBlank() && currentTakeawayId.isNotBlank()) {
            postTakeawayAudioRecording(
                lessonId = finalScenarioLinkId,
                takeawayId = currentTakeawayId,
                cardIndex = cardIndex,
                audioRecord = audioRecord,
                userId = userId,
            )
        } else {
            LogHolder.logger.warn("Cannot post audio recording: lessonId[$finalScenarioLinkId] or takeawayId[$currentTakeawayId] is blank.")
            reportErrorWithMessage()
        }
    }

    return audioResult
}
