/*
 * Flow collector that logs each throwable it receives as an error about observing restarts.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

class RestartErrorLogger : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        Logger.e(
            t = value,
            message = "Error while observing restarts",
        )
    }
}
