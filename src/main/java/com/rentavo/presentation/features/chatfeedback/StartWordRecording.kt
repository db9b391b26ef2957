/*
 * Sets the view model's shared recording flag to true for word recording.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StartWordRecording(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setRecordingActive(true)
    }
}
