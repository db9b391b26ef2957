package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AvatarRenderState
import unnamed.FrameCaptureSession

/**
 * Primes the return bridge for [gj] in [rl] under the engine mutex on the
 * primary dispatcher.
 */
private suspend fun AvatarEngineImpl.primeReturnBridge(rl: FrameCaptureSession, mode: Int, gj: AvatarRenderState): Int =
    mutex.withLock {
        // The count is read under the mutex, so it cannot interleave with other locked engine
        // work.
        withContext(primary) { primeReturnBridgeCount(rl, gj, mode) }
    }
