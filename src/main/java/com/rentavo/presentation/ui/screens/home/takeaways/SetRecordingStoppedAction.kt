/*
 * Clears the view model's recording flag once recording has stopped.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

class SetRecordingStoppedAction(
    private val viewModel: TakeawayViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isRecording.value = false
    }
}
