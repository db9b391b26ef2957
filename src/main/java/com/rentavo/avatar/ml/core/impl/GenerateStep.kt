package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.session.AvatarFrameStream
import com.rentavo.avatar.ml.core.impl.session.StreamRenderStep
import com.rentavo.avatar.ml.engine.api.PrefixMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.render

/**
 * Renders the stream's frames after its pending prefix frames. With no prefix frames it only
 * copies the decoded results and limits the clip to its full length.
 */
private suspend fun AvatarFrameStream.generateStep(scope: CoroutineScope) {
    val totalFrames = clip.frameCount
    val prefixFrames = pendingFrames
    // Zero or negative pending frames means nothing to render, so the clip is capped at its full
    // length.
    if (prefixFrames <= 0) {
        copyDecodedLatents()
        clip.setLimit(totalFrames)
        return
    }
    // Frames produced after the prefix. For example, 100 total frames minus 20 prefix frames gives
    // 80.
    val outputFrames = totalFrames - prefixFrames
    // The start time is held in a Ref and shared with the step, stamped just before rendering
    // begins.
    val startTime = Ref.LongRef()
    startTime.element = System.nanoTime()
    val step = StreamRenderStep(this, outputFrames, startTime)
    // Rendering stops early once scope is no longer active.
    engine.render(
        latents = latents,
        frames = pendingFrames,
        windowSize = windowSize,
        prefixMode = PrefixMode.MOTION_FRAMES,
        motionState = motionState,
        shouldContinue = { scope.isActive },
        onFrame = onFrame,
        step = step,
    )
    copyDecodedLatents()
}
