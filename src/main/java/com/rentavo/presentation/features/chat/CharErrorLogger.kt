/*
 * Flow collector that logs each throwable it receives as an error, with a fixed message about char
 * error detection.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

class CharErrorLogger : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        Logger.e(
            t = value,
            message = "Error while observing char error detection",
        )
    }
}
