/*
 * Flow collector that logs each throwable it receives as an error from cancelling chat sound
 * effects when recording starts.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

class SoundEffectCancelErrorLogger : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        Logger.e(
            t = value,
            message = "Error while cancelling chat sound effects on recording start",
        )
    }
}
