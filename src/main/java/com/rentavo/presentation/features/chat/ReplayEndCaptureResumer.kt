package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import unnamed.Logger

class ReplayEndCaptureResumer(
    private val outerViewModel: ChatViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        runCatching {
            val viewModel = outerViewModel
            // runCatching is inline, so this return exits emit directly.
            if (!viewModel.isVoiceCaptureActive()) return
            // Resume only while hands-free is held.
            if (!viewModel.handsFree.isHeld) return

            // Wait for the combined speech state to be back on Idle.
            combineWithRemotePlayout(
                viewModel.mainDelegate.speechPlayer.speechState,
                (viewModel.dependencies.conversationTransport as LiveKitConversationTransport).mutedFlow,
            ).first { it == RentavoSpeech.Idle }

            // Hands-free may have changed while waiting; only resume when it is
            // still held.
            if (viewModel.handsFree.isHeld) {
                viewModel.resumeIdleHandsFreeCapture()
            }
        }.onFailure { error ->
            currentCoroutineContext().ensureActive()
            // runCatching also catches cancellation. ensureActive rethrows it, so a cancel from
            // collectLatest is never logged.
            Logger.e(error, "Error while resuming capture after replay end")
        }
    }
}
