package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.FrameCaptureSession
import unnamed.LogHolder
import unnamed.RampRequest

/**
 * Coroutine body of [AvatarEngineImpl.armExitRamp]: decodes the exit ramp under
 * [AvatarEngineImpl.mutex] on [AvatarEngineImpl.primary] and logs whether it armed.
 */
internal suspend fun AvatarEngineImpl.armExitRampJob(context: FrameCaptureSession, rampRequest: RampRequest) {
    val state = try {
        // The lock is held for the whole decode on primary, so other holders of this mutex wait
        // until it returns.
        mutex.withLock {
            withContext(primary) { context.session.runExitRampArm(rampRequest) }
        }
    } catch (e: Exception) {
        // Rethrows when cancelled; only a real failure is logged.
        currentCoroutineContext().ensureActive()
        LogHolder.logger.error(e, "avatar-engine: exit ramp decode failed")
        return
    }
    val outcome = if (state.armed) "armed" else "dropped"
    // A dropped ramp is still logged with its rows and time. Nanoseconds become milliseconds, e.g.
    // 12,400,000 ns logs as 12 ms.
    LogHolder.logger.info("avatar-engine: exit ramp %s: %d rows in %.0f ms", outcome, state.rows, state.decodeNanos / 1e6)
}
