/*
 * Waits for tap-to-resume status, then for the first false value from the active flow, and then
 * may move capture from hands-free mode to server VAD. Any error other than cancellation is logged
 * and not rethrown.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import unnamed.ConnectedState
import unnamed.Logger

internal class ResumeWhenRentavoIdleAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.awaitTapToResumeStatus()
            viewModel.handsFree.activeFlow.first { isIdle -> RentavoIdleFilter()(isIdle) }
            // This is checked only after both waits, so it sees the current state: hands-free must
            // be held, the mode must be ConnectedState and the chat must be in full-screen avatar
            // mode.
            val shouldResumeCapture =
                viewModel.handsFree.isHeld &&
                    viewModel.captureUiState.value.mode is ConnectedState &&
                    viewModel.turnState.value.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE
            if (shouldResumeCapture) {
                viewModel.dependencies.mutedFlow.set(true)
                viewModel.handsFree.disable()
                viewModel.serverVad.requestCapture()
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown rather than logged
            coroutineContext.ensureActive()
            Logger.logger.e(t, "Error while resuming capture once Rentavo went idle")
        }
    }
}
