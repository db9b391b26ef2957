package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.FrameCaptureSession
import unnamed.IdleSource

/**
 * Cold-start idle fallback: waits for [source], then paints [frame0] into [rl]
 * under the engine mutex on the primary dispatcher.
 */
private suspend fun AvatarEngineImpl.paintIdleFallback(rl: FrameCaptureSession, source: IdleSource, frame0: Int, syncCache: Boolean) {
    // Both waits run before the mutex is taken, so loading never holds the engine lock.
    source.awaitLoaded(syncCache)
    source.awaitFrame(frame0)
    mutex.withLock {
        // Inside withContext, `this` is the coroutine scope, so the engine is passed by label.
        withContext(primary) { paintIdleFallbackFrame(rl, frame0, this@paintIdleFallback) }
    }
}
