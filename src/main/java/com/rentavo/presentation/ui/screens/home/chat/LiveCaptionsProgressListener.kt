/*
 * Forwards each playback timestamp, in milliseconds, to the captions use case together with the
 * shared captionsProgress.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelDelegate.onLiveCaptionsProgress(timestampMs: Long) {
    captionsUseCase.execute(eventPosition = timestampMs, captionsProgress = captionsProgress)
}
