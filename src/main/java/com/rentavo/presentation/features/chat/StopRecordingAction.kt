/*
 * Wraps the view model's stopRecording in a suspend invoke, calling it with the view model as
 * receiver.
 */
package com.rentavo.presentation.features.chat

/** Stops the current recording. */
internal class StopRecordingAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            stopRecording()
        }
    }
}
