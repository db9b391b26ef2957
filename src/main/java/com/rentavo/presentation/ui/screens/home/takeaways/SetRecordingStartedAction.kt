/*
 * Sets the view model's recording flag to true when recording starts.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

class SetRecordingStartedAction(
    private val viewModel: TakeawayViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isRecording.value = true
    }
}
