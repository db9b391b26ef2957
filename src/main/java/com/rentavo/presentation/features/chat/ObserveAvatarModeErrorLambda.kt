/*
 * Error handler for the flow that reports whether the avatar is active: it logs the throwable and
 * neither emits a fallback value nor rethrows.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogHolder

internal class ObserveAvatarModeErrorLambda : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        LogHolder.logger.e(error, "error while observing if avatar is active")
    }
}
