/*
 * After a short delay, applies the idle fallback only if the scope is still active and the job
 * unchanged.
 */
package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.delay

internal suspend fun deferredIdleFallback(
    scope: CoroutineScope2,
    engine: AvatarEngineImpl,
    session: FrameCaptureSession,
    job: PlayerState,
) {
    delay(TimeoutDefaults.shortDelay)
    if (MutexFactory.isActive(scope)) {
        // The identity check skips the fallback if idleFallbackJob was replaced during the delay.
        if (engine.idleFallbackJob === job) {
            engine.applyFallback(session, true)
        }
    }
}
