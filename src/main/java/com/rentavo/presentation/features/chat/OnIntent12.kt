package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import unnamed.Logger
import unnamed.OpenerChecks
import unnamed.ValueHolder

/**
 * Handles the audio permission result: when granted, enables the microphone unless hands-free
 * capture is paused or the opener's audio is still awaited; when denied, signals the denial.
 */
internal class OnIntent12(
    private val granted: Boolean,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            if (granted) {
                if (handsFree.isPaused()) {
                    Logger.logger.debug("Permission granted ignored: user paused hands-free capture")
                    // Returns before the opener check, so the microphone state is left untouched.
                    return
                }
                // The opener turns are read from the state value as it is at this moment.
                val openerTurns = (dependencies.session.opener.source as ValueHolder).state.value as List<*>
                if (!OpenerChecks.isAwaitingAudio(openerTurns)) {
                    (transport as LiveKitConversationTransport).setMicrophoneEnabled(true)
                } else {
                    Logger.logger.debug("opener: permission granted, capture deferred until the opener's audio arrives")
                }
            } else {
                // On denial the microphone is not touched; only the denial signal is emitted.
                mainDelegate.permissionDenied.emit(Unit)
            }
        }
    }
}
