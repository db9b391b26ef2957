package com.rentavo.presentation.features.chat

/**
 * Recurrent tick that sends an avatar signal without a text animation.
 */
internal suspend fun ChatViewModel.startRecurrentSignalSend() {
    // Every tick passes null, so no signal carries a text animation.
    avatarState.sendSignal(textAnimation = null)
}
