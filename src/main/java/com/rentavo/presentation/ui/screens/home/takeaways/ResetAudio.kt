package com.rentavo.presentation.ui.screens.home.takeaways

/**
 * Resets the audio recorder, reports a failure, and returns the operation result.
 */
private suspend fun TakeawayViewModel.resetAudio(): Result<Unit> {
    val result = audioRecorder.reset()
    // The failure is shown with an empty message, then still returned.
    result.exceptionOrNull()?.let { showErrorMessage("", it, false) }
    return result
}
