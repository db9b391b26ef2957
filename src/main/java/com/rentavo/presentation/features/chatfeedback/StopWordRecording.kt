/*
 * Sets the view model's shared recording flag back to false after word recording.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StopWordRecording(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setRecordingActive(false)
    }
}
