/*
 * Sends an audio playback error to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelImpl.onClickPlayAudioError(e: Throwable) {
    handleError(e)
}
