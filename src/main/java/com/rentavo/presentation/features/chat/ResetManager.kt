/*
 * Gives access to the view model's capture state. A caller can observe capture activity, close
 * capture through server VAD (a failure is logged and returned), or wait for capture to go idle.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Logger

class ResetManager(
    val viewModel: ChatViewModel,
) {
    /**
     * Each collection reads viewModel.captureController at that moment, not when this object is
     * built.
     */
    val isCaptureActive: Flow<Boolean> =
        flow {
            emitAll(viewModel.captureController.isActive)
        }

    suspend fun close(): Result<Unit> {
        val result = viewModel.serverVad.closeCapture()
        result.exceptionOrNull()?.let { Logger.warn(it, "reset: capture not confirmed closed") }
        return result
    }

    suspend fun reset() {
        val viewModel = this.viewModel
        val enabled = viewModel.avatarState.uiState.value.isVideoCallActive
        // The wait takes whether a video call is currently active.
        viewModel.captureController.awaitIdle(enabled)
    }
}
