package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.impl.session.AvatarFrameStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import unnamed.AudioStreamer
import unnamed.DecodeRequest
import unnamed.FrameCaptureSession
import unnamed.LogHolder
import unnamed.PendingReturn

/**
 * Coroutine body of [AvatarEngineImpl.armPendingReturn]: once the player has started, prepares
 * the return ramp from the frame stream, waits for the player to paint, mounts the return
 * unpainted and stores it as the engine's pending return. Stops as soon as [scope] is no
 * longer active.
 */
internal suspend fun AvatarEngineImpl.armPendingReturnJob(
    scope: CoroutineScope,
    player: AudioStreamer,
    frames: AvatarFrameStream,
    rampContext: FrameCaptureSession,
    generation: Int,
) {
    // Nothing is prepared until the player has started, and the scope is rechecked right after
    // that wait.
    player.started.await()
    if (!scope.isActive) return
    val latents = frames.latents
    val rows = frames.buffer.rows
    val secondary = latents.secondary
    val tertiary = latents.tertiary
    // Empty secondary or tertiary latents are passed as null, not as empty values.
    val request = DecodeRequest(
        latents.primary,
        rows,
        frames.anchor,
        if (secondary.isEmpty()) null else secondary,
        if (tertiary.isEmpty()) null else tertiary,
        null,
        null,
        0,
        true,
        rows,
        rows - 1,
        0L,
        frames.frameIndex,
        rows,
        System.nanoTime(),
    )
    rampContext.beginReturn()
    val pending = try {
        // A null ramp ends the job without storing or logging anything.
        val returnRamp = prepareReturnRamp(rampContext, generation, request) { scope.isActive } ?: return
        frames.prefill()
        val buffer = frames.buffer
        // The return needs every buffer row filled after prefill, e.g. 30 filled of 32 rows drops
        // it.
        if (buffer.filled < buffer.rows || !scope.isActive) return
        primeReturnRamp(rampContext, generation, returnRamp)
        // A painted frame lets the return mount; a failure or the player's end drops it.
        val painted = select<Boolean> {
            player.firstFrame.onReceive { true }
            player.failures.onReceive { false }
            player.job.onJoin { false }
        }
        if (!painted || !scope.isActive) return
        val mount = mountReturnUnpainted(rampContext, returnRamp) { scope.isActive }
        returnMounted = true
        PendingReturn(generation, returnRamp, mount, request?.frameIndex)
    } catch (e: Exception) {
        // Rethrows when cancelled; only a real failure is logged.
        currentCoroutineContext().ensureActive()
        LogHolder.logger.error(e, "avatar-engine: pending return arm failed")
        return
    }
    // Rechecked after mounting, so a scope cancelled meanwhile never stores its return.
    if (!scope.isActive) return
    pendingReturn.set(pending)
    LogHolder.logger.info("avatar-engine: pending return armed for ${AvatarMode.Idle}")
}
