package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.FrameCaptureSession
import unnamed.Logger

/**
 * The detached late recon-head job: under the engine mutex, warms [mode]'s recon
 * head against [session] on the primary dispatcher. A failure is logged unless
 * the job itself was cancelled.
 */
private suspend fun AvatarEngineImpl.launchReconHeadWarm(session: FrameCaptureSession, mode: Int) {
    try {
        // The mutex is held across the switch to primary, so the warm never overlaps other locked
        // engine work.
        mutex.withLock {
            withContext(primary) { session.warmReconHead(mode) }
        }
    } catch (e: Exception) {
        // withLock has already released the mutex here. ensureActive rethrows if this job was
        // cancelled, so a cancellation is not logged as a failure.
        currentCoroutineContext().ensureActive()
        Logger.error(e, "avatar-engine: late recon head failed for mode %d", mode)
    }
}
