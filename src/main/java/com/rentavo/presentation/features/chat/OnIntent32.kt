/*
 * On the audio-mode button, clears focus, resets the session, tracks the button event, then sets
 * the audio mode controller to false.
 */
package com.rentavo.presentation.features.chat

import unnamed.AudioModeBtn

internal class OnIntent32(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.clearFocus()
        viewModel.sessionControl.reset()
        val handsFreeStateManager = viewModel.handsFreeStateManager
        handsFreeStateManager.analytics.track(AudioModeBtn)
        handsFreeStateManager.audioModeController.setMode(false)
    }
}
