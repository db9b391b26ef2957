/*
 * Handles a play click by clearing focus and resetting the session, then turning hands-free mode
 * off if it is active or toggling it otherwise.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ManualTurns
import unnamed.AppLogger
import unnamed.PlayClickEvent

internal class OnIntent30(
    private val viewModel: ChatViewModel,
    private val intent: PlayClickEvent,
) {
    suspend operator fun invoke() {
        val handsFreeStateManager = viewModel.handsFreeStateManager
        viewModel.clearFocus()
        viewModel.sessionControl.reset()
        // A transport-managed manual turn must not be interrupted, so the click is only logged.
        // The flag is checked first, so awaitState is awaited only when the flag is on. Focus and
        // session are reset even in this case.
        if (viewModel.dependencies.manualTurnsFlag.primary.value &&
            viewModel.coreDi.currentTurn().awaitState().manualTurns == ManualTurns.TransportManaged
        ) {
            AppLogger.logger.log("Ignore $intent during a transport-managed manual recording")
            return
        }
        // Turning hands-free off stops handsFree before clearing the active flag; any other case
        // is left to onHandsFreeToggled.
        if (handsFreeStateManager.handsFreeActiveFlow.value) {
            viewModel.handsFree.stop()
            handsFreeStateManager.handsFreeActive.value = false
        } else {
            handsFreeStateManager.onHandsFreeToggled()
        }
    }
}
