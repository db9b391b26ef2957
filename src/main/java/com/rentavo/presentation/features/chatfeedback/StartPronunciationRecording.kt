/*
 * Turns on the view model's recording flag when pronunciation recording starts.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StartPronunciationRecording(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setRecordingActive(true)
    }
}
