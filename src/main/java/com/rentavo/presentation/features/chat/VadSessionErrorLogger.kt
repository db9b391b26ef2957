/*
 * Flow collector that logs each throwable it receives as an error about observing VAD session
 * invalidation.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

class VadSessionErrorLogger : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        Logger.e(
            t = value,
            message = "Error while observing VAD session invalidation",
        )
    }
}
