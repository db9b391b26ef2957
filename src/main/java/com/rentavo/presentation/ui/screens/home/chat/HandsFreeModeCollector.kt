/*
 * Maps each hands-free microphone state to an action. An active state asks for automatic
 * recording, and a disabled or unavailable state cancels recording.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import mic.MicState
import mic.MicStateActive
import mic.MicStateDisabled
import mic.MicStateHandsFreeUnavailable

internal suspend fun ChatViewModelDelegate.onHandsFreeModeChanged(mode: MicState) {
    when (mode) {
        is MicStateActive -> {
            AppLogger.debug("Hands-free mode enabled -> request auto recording")
            // The emitted signal carries no data, only the request itself.
            micRequests.emit(Unit)
        }
        is MicStateHandsFreeUnavailable,
        MicStateDisabled,
        -> {
            AppLogger.debug("Hands-free mode disabled or unavailable -> cancel recording")
            // The disabled state is also tagged with the HandsFreeModeUnavailable reason.
            dispatch(
                RecordingCommand.Cancel(cancelReason = CancelReason.HandsFreeModeUnavailable),
            )
        }
    }
}
