/*
 * Renders a frame range shifted by progress, copies its latents into the owner's latents array at
 * latentDim floats per frame, and raises the clip's limit to the last frame copied. With a ring
 * buffer, the window it returns is copied instead, and nothing is copied when it returns null.
 */
package com.rentavo.avatar.ml.core.impl.session

import kotlin.jvm.internal.Ref

internal class StreamRenderStep(
    private val owner: AvatarFrameStream,
    private val progress: Int,
    private val lastNanos: Ref.LongRef,
) : (Int, Int, FloatArray, FloatArray, FloatArray) -> Unit {
    override fun invoke(
        startFrame: Int,
        endFrame: Int,
        source: FloatArray,
        index: FloatArray,
        target: FloatArray,
    ) {
        // With progress 100, frames 0 to 8 target stream frames 100 to 108.
        val targetStart = startFrame + progress
        val targetEnd = endFrame + progress
        owner.renderer.render(targetStart, targetEnd, source, index, target)
        val rb = owner.ringBuffer
        if (rb == null) {
            System.arraycopy(source, 0, owner.latents, targetStart * owner.latentDim, (targetEnd - targetStart) * owner.latentDim)
            owner.clip.setLimit(targetEnd)
        } else {
            val materializeStartedAt = System.nanoTime()
            val window = rb.read(targetStart, targetEnd, source)
            owner.timing(System.nanoTime() - materializeStartedAt)
            if (window != null) {
                val windowSource = window.data
                val windowStart = window.start
                val windowEnd = window.end
                System.arraycopy(
                    windowSource,
                    0,
                    owner.latents,
                    windowStart * owner.latentDim,
                    (windowEnd - windowStart) * owner.latentDim,
                )
                owner.clip.setLimit(windowEnd)
            }
        }
        val frameAt = System.nanoTime()
        // Reports nanoseconds since lastNanos was last set, then stores the new time for the next
        // call.
        owner.onFrame(frameAt - lastNanos.element)
        lastNanos.element = frameAt
    }
}
