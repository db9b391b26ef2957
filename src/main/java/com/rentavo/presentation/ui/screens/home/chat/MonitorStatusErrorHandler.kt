/*
 * Error callback taking a collector and a throwable; it logs the throwable at debug level and
 * never emits to the collector.
 */
package com.rentavo.presentation.ui.screens.home.chat

import chatflow.ChatFlowValue
import unnamed.AppLogger

private class MonitorStatusErrorHandler : suspend (ChatFlowValue, Throwable) -> Unit {
    override suspend operator fun invoke(collector: ChatFlowValue, exception: Throwable) {
        AppLogger.logger.d(exception, "Failed observing visemes status")
    }
}
