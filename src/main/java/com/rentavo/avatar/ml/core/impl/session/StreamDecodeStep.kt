/*
 * Decodes a sample buffer into the shared frame ring one chunk per hasError call, and that call
 * returns false only once all frames are decoded. fetch only yields, so decoding is driven by
 * repeated hasError calls.
 */
package com.rentavo.avatar.ml.core.impl.session

import unnamed.FrameRing
import unnamed.ResultSource
import kotlinx.coroutines.yield
import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline

internal class StreamDecodeStep(
    private val samples: FloatArray,
    private val totalFrames: Int,
    private val frameStride: Int,
    private val chunkSize: Int,
    private val frameQueue: FrameRing,
    private val decoder: DiffusionPipeline,
    private val onProgress: (Int) -> Unit,
) : ResultSource {
    @Volatile
    private var decodedCount: Int = 0

    override fun isReady(): Boolean = decodedCount >= totalFrames

    override suspend fun fetch() {
        yield()
    }

    override fun hasError(): Boolean {
        if (isReady()) return false
        // The last chunk may be short: with totalFrames 10, chunkSize 4 and 8 decoded, active is
        // 2.
        val active = minOf(chunkSize, totalFrames - decodedCount)
        val share =
            samples.copyOfRange(
                decodedCount * frameStride,
                (decodedCount + active) * frameStride,
            )
        decoder.decodeLatents(share, active, chunkSize, true)!!.forEach { frame ->
            synchronized(frameQueue.lock) {
                frameQueue.frames.addLast(frame)
                frameQueue.producedCount++
                // Drop the oldest frames once the ring is over capacity.
                while (frameQueue.frames.size > frameQueue.capacity) {
                    frameQueue.frames.removeFirst()
                }
            }
        }
        // Advanced only after the chunk's frames are queued, so isReady turns true only once they
        // are in the ring.
        decodedCount += active
        // Frames produced beyond the last consumed one.
        val buffered = synchronized(frameQueue.lock) {
            val consumed = frameQueue.consumedIndex
            // A negative consumedIndex yields 0; produced 12 with consumed 7 gives 4.
            if (consumed >= 0) maxOf(frameQueue.producedCount - 1 - consumed, 0) else 0
        }
        onProgress(buffered)
        return true
    }
}
