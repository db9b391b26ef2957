/*
 * Completes a switch inside one block on the engine's primary context, so the pending switch and
 * the switching flag are reset only after the old state's frame has been prepared again.
 */
package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.withContext
import unnamed.AvatarRenderState
import unnamed.FrameCaptureSession
import unnamed.SwitchPlan

/** Prepares [old]'s start frame on the primary context, then clears the engine's pending switch. */
private suspend fun switchCommit(
    engine: AvatarEngineImpl,
    playStartNanos: Long,
    plan: SwitchPlan,
    gen: FrameCaptureSession,
    old: AvatarRenderState,
) {
    withContext(engine.primary) {
        val session = gen.session
        val targetChunk = old.frameIndex
        // Drops the cached frame for this chunk and context before the same chunk is prepared
        // again.
        session.frameCache.invalidate(targetChunk, old.context.id)
        session.prepareFrame(
            targetChunk,
            session.frameAt(targetChunk),
            old.context,
            old.transform,
            plan.onStart,
            old.vertices,
            old.normals,
            forceBind = true,
            playStartNanos = playStartNanos,
        )
        // Reached only once prepareFrame returns; if it throws, both fields keep their switch
        // values.
        engine.pendingSwitch = null
        engine.switching = false
    }
}
