package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.presentation.ui.core.navdirections.reportError

/**
 * Starts audio recording and returns the start operation result.
 */
internal suspend fun TakeawayViewModel.startRecord(): Result<Unit> {
    // Playback is reset before recording starts, even when starting then fails.
    playbackSessionHolder.stop()
    val result = recorder.startRecording()
    result.exceptionOrNull()?.let { reportError(it) }
    return result
}
