package com.rentavo.presentation.ui.screens.home.takeaways

/**
 * Drops the recording running, reports a failure, and returns the operation result.
 */
internal suspend fun TakeawayViewModel.resetAudio(): Result<Unit> {
    val result = recorder.cancelRecording()
    // The failure is shown with an empty message, then still returned.
    result.exceptionOrNull()?.let { showErrorMessage("", it, false) }
    return result
}
