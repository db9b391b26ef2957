package com.rentavo.avatar.visemes.core.impl

import kotlinx.coroutines.isActive
import unnamed.SignedTag
import kotlin.coroutines.coroutineContext

/**
 * Frames loop: asks [onFrame] for a frame and falls back to [produce] when it returns `null`.
 * The result goes to [onResult], then the loop waits for the next frame via
 * [FramePacer.awaitNextFrame]. It runs until the coroutine is no longer active.
 *
 * [onFrame] gets the index returned by the last [FramePacer.awaitNextFrame] only when its previous
 * call returned a frame. Otherwise it gets `0`.
 *
 * While [gate] is paused the loop suspends. On resume the pacer's timing and the frame index are
 * reset.
 */
internal suspend fun runFramesLoop(
    pacer: FramePacer,
    gate: PauseGate,
    onFrame: suspend (Int) -> SignedTag?,
    produce: suspend () -> SignedTag?,
    onResult: suspend (SignedTag?) -> Unit,
) {
    var frameIndex = 0
    var uiCallbackReturnedNull = false
    while (coroutineContext.isActive) {
        // Checking the flag first limits the timing reset below to an actual pause rather than
        // every frame.
        if (gate.paused.get()) {
            gate.awaitIfPaused()
            // Restart the pacer's timing from now so the paused time is not counted as elapsed frames.
            pacer.startMark = pacer.timeSource.markNow()
            // Cleared along with startMark so frame indices count again from the new start mark.
            pacer.lastFrameIndex = 0L
            frameIndex = 0
        }
        val uiFrame = onFrame(if (uiCallbackReturnedNull) 0 else frameIndex)
        uiCallbackReturnedNull = uiFrame == null
        // produce may also yield null, and onResult still receives it.
        val frame = uiFrame ?: produce()
        onResult(frame)
        frameIndex = pacer.awaitNextFrame()
    }
}
