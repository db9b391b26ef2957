package com.rentavo.avatar.visemes.core.impl

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

/**
 * Maintains stable animation timing and produces frame indices.
 *
 * The pacer calculates time gaps between frames and converts elapsed time
 * into frame skips when the animation is behind schedule.
 *
 */
@Suppress("MagicNumber")
@OptIn(ExperimentalTime::class)
internal class FramePacer(
    internal val timeSource: TimeSource.Monotonic,
) {

    // 24 frames per second
    private val frameIntervalNanos: Double = 1_000_000_000.0 / 24

    /**
     * Marked at construction, and again by the frames loop when it resumes from a pause, so every
     * frame target is measured from this point.
     */
    internal var startMark: TimeMark = timeSource.markNow()
    internal var lastFrameIndex: Long = 0

    /**
     * Returns how many frames were skipped, or 0 after sleeping until the next frame is due.
     */
    suspend fun awaitNextFrame(): Int {
        val nextFrame = lastFrameIndex + 1L

        val elapsedNanos =
            startMark.elapsedNow().inWholeNanoseconds
        val targetFrameNanos = (nextFrame * frameIntervalNanos).toLong()

        // At 24 fps the interval is about 41,666,667 ns. With last frame 0 and 130 ms elapsed,
        // frame 3 is current, 2 frames are skipped and the index jumps to 3.
        return if (elapsedNanos >= targetFrameNanos) {
            val actualFrame = (elapsedNanos / frameIntervalNanos).toLong()
            val skippedFrames = actualFrame - nextFrame
            lastFrameIndex = actualFrame
            skippedFrames.toInt()
        } else {
            val sleepNanos = (targetFrameNanos - elapsedNanos).nanoseconds
            delay(sleepNanos)
            lastFrameIndex = nextFrame
            0
        }
    }

}
