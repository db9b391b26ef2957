/*
 * Clears the recording flag that both recording start actions set on the view model.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StopPronunciationRecording(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setRecordingActive(false)
    }
}
