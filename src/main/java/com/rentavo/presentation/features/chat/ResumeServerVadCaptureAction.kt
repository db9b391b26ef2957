/*
 * Unmutes the local LiveKit microphone, but only while server VAD is active and the delegate is
 * not held.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport

internal class ResumeServerVadCaptureAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // If the transport is not a LiveKit transport, the cast below throws ClassCastException.
        if (viewModel.dependencies.capturePolicy.isServerVadActive() && !viewModel.delegate.isHeld) {
            (viewModel.transport as LiveKitConversationTransport).setLocalMute(on = false)
        }
    }
}
