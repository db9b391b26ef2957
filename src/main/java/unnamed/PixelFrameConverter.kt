/*
 * Converts one batch of model outputs into frameCount pixel frames and appends them to frames.
 * With useRgba8 it slices a packed 8-bit RGBA tensor per frame; otherwise it scales float rgb and
 * alpha tensors to bytes. includeAlpha chooses 4 or 3 output channels. The array in scratchBuffer
 * outlives a call and is reused while the frame size stays the same. The elapsed time of each call
 * goes to the engine's perf tracker.
 */
package unnamed

import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class PixelFrameConverter(
    private val useRgba8: Boolean,
    private val includeAlpha: Boolean,
    private val scratchBuffer: Ref.ObjectRef<ByteArray?>,
    private val frameCount: Int,
    private val frames: ArrayList<LatentChunk>,
    private val engine: DiffusionPipeline
) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        val startTime = System.nanoTime()
        if (useRgba8) {
            // getValue throws if the key is missing, and the cast fails for anything other than an
            // OnnxTensor2.
            val rgba8Tensor = map.getValue("rgba8") as OnnxTensor2
            val rgba8Buffer = requireNotNull(rgba8Tensor.byteBuffer) { "rgba8 output carries no byte buffer" }
            val dims = rgba8Tensor.shape
            // Dimension 1 is height and 2 is width; a 512 by 512 output gives planeSize 262144 and
            // frameStride 1048576 bytes, four per pixel.
            val height = dims[1].toInt()
            val width = dims[2].toInt()
            val planeSize = height * width
            val frameStride = planeSize * 4
            var rgbaScratch = scratchBuffer.element as ByteArray?
            if (!includeAlpha) {
                // The scratch is needed only when alpha is dropped. It is replaced when missing or
                // sized for another frame size, and stored back so later calls reuse it.
                if (rgbaScratch == null || rgbaScratch.size != frameStride) {
                    rgbaScratch = ByteArray(frameStride)
                    scratchBuffer.element = rgbaScratch
                }
            }
            for (i in 0..<frameCount) {
                val scratch = scratchBuffer.element as ByteArray?
                val duplicate = rgba8Buffer.duplicate()
                // Each frame reads from a duplicate, which shares the bytes but has its own
                // position, so the tensor's buffer position is left alone; frame i starts at i *
                // frameStride.
                duplicate.position(i * frameStride)
                frames.add(
                    if (includeAlpha) {
                        // A new array per frame, since each LatentChunk keeps its data.
                        val rgbaFrame = ByteArray(frameStride)
                        duplicate.get(rgbaFrame, 0, frameStride)
                        LatentChunk(
                            width = width,
                            data = rgbaFrame,
                            height = height,
                            channels = 4
                        )
                    } else {
                        if (scratch == null) {
                            error("scratch buffer required when includeAlpha=false")
                        }

                        // The whole RGBA frame is copied into the scratch first and then packed:
                        // pixel 1's bytes 4 to 6 go to 3 to 5, and byte 7 is skipped.
                        duplicate.get(scratch, 0, frameStride)
                        // drop the alpha byte of every pixel
                        val rgbFrame = ByteArray(planeSize * 3)
                        var destOffset = 0
                        var sourceOffset = 0
                        for (pixel in 0..<planeSize) {
                            rgbFrame[destOffset] = scratch[sourceOffset]
                            rgbFrame[destOffset + 1] = scratch[sourceOffset + 1]
                            rgbFrame[destOffset + 2] = scratch[sourceOffset + 2]
                            destOffset += 3
                            sourceOffset += 4
                        }

                        LatentChunk(
                            width = width,
                            data = rgbFrame,
                            height = height,
                            channels = 3
                        )
                    }
                )
            }
        } else {
            // Both keys are read even when includeAlpha is false, so the alpha output must be
            // present either way.
            val rgbTensor = map.getValue("rgb") as OnnxTensor2
            val alphaTensor = map.getValue("alpha") as OnnxTensor2
            val dims = rgbTensor.shape
            val height = dims[1].toInt()
            val width = dims[2].toInt()
            for (i in 0..<frameCount) {
                val rgbBuffer = rgbTensor.buffer
                val alphaBuffer = alphaTensor.buffer
                val outChannels = if (includeAlpha) 4 else 3
                val planeSize = height * width
                val out = ByteArray(planeSize * outChannels)
                // Frame i's rgb values start at i * planeSize * 3, interleaved per pixel; its
                // alpha values start at i * planeSize, one per pixel.
                val frameBase = i * planeSize
                val rgbStart = frameBase * 3
                val rgbDuplicate = rgbBuffer.duplicate()
                val alphaDuplicate = alphaBuffer.duplicate()
                for (j in 0..<planeSize) {
                    val pixelBase = j * outChannels

                    for (channel in 0..2) {
                        // map [-1, 1] to [0, 255]
                        val sample = rgbDuplicate.get(rgbStart + (j * 3) + channel)
                        val clamped = sample.coerceIn(-1f, 1f)
                        // Example: -1 gives 0, 0 gives 127.5 which truncates to 127, and 1 gives
                        // 255.
                        out[pixelBase + channel] = ((clamped + 1f) * 0.5f * 255f).coerceIn(0f, 255f)
                            .toInt()
                            .and(255)
                            .toByte()
                    }

                    if (includeAlpha) {
                        // Alpha is clamped to [0, 1] and scaled, so 0.5 becomes 127.
                        val clamped = alphaDuplicate.get(frameBase + j).coerceIn(0f, 1f)
                        out[pixelBase + 3] = (clamped * 255f).coerceIn(0f, 255f)
                            .toInt()
                            .and(255)
                            .toByte()
                    }
                }

                frames.add(
                    LatentChunk(
                        width = width,
                        data = out,
                        height = height,
                        channels = outChannels
                    )
                )
            }
        }

        // Covers the whole conversion on either path, in nanoseconds.
        engine.perfTracker.recordDuration(System.nanoTime() - startTime, "pixel_convert")
    }
}
