/*
 * Stops all audio and any recording, then hides the menu.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent23() {
    mainDelegate.stopAllAudio()
    recordingCoordinator.stopRecording()
    menuState.hide()
}
