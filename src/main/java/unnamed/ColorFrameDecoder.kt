/*
 * Turns each decoded YUV color frame, plus an optional alpha frame, into one premultiplied RGBA
 * chunk per nextFrame call, until the configured frame list is used up and null comes back. The
 * color range can be updated from a decoder output format and is kept in colorState across calls,
 * while the matrix flag stays as set from the config. Callers hand chunks back through
 * releaseBuffer so their arrays get reused, and close shuts both decoders.
 */
package unnamed

import android.media.MediaFormat

/**
 * Converts decoded YUV frames into premultiplied RGBA [LatentChunk]s. The color range comes from
 * the decoder's output format when it signals one, the matrix always from the container.
 * [alphaStream], when present, carries the per-pixel alpha in its luma plane.
 */
internal class ColorFrameDecoder(
    private val config: VideoTrackConfig,
    private val colorStream: VideoFrameDecoder,
    private val alphaStream: VideoFrameDecoder?,
) : AutoCloseable {

    /**
     * Starts from the container values; bt709 is true only when config.matrix equals 1, and later
     * frames can change only the range flag.
     */
    private var colorState = ColorState(limited = config.limitedRange, bt709 = config.matrix == 1)
    /**
     * Count of frames returned so far; it decides when nextFrame returns null and appears in the
     * early-end error messages.
     */
    private var frameIndex = 0
    /**
     * Makes the color log run once, for the first frame that carries a format.
     */
    private var colorLogged = false

    /** Bounded free list of RGBA buffers, recycled through [releaseBuffer]. */
    private val buffers = FrameQueue(capacity = 32)

    fun nextFrame(): LatentChunk? {
        val width = config.width
        val height = config.height
        val expected = config.frames

        // Once every expected frame has been produced, further calls return null without touching
        // either decoder.
        if (frameIndex >= expected.size) {
            return null
        }

        val colorFrame = colorStream.decodeNextFrame()
            ?: error("color stream ended early at $frameIndex/${expected.size}")

        val format = colorFrame.format
        if (format != null) {
            // Each key is read only when present, so a missing key becomes null and falls to the
            // else branches below.
            val codecRange = if (format.containsKey(MediaFormat.KEY_COLOR_RANGE)) format.getInteger(MediaFormat.KEY_COLOR_RANGE) else null
            val codecStandard = if (format.containsKey(MediaFormat.KEY_COLOR_STANDARD)) format.getInteger(MediaFormat.KEY_COLOR_STANDARD) else null
            // A range other than limited or full, including a missing key, keeps the previous
            // value, so a range seen once still applies to later frames that carry none.
            colorState = ColorState(
                limited = when (codecRange) {
                    MediaFormat.COLOR_RANGE_LIMITED -> true
                    MediaFormat.COLOR_RANGE_FULL -> false
                    else -> colorState.limited
                },
                // The container matrix always wins over the codec standard.
                bt709 = colorState.bt709,
            )
            if (!colorLogged) {
                colorLogged = true
                // The codec standard feeds only this log line; the two BT.601 variants map to
                // false, anything else to null, which counts as agreeing.
                val bt709Codec = when (codecStandard) {
                    MediaFormat.COLOR_STANDARD_BT709 -> true
                    MediaFormat.COLOR_STANDARD_BT601_PAL, MediaFormat.COLOR_STANDARD_BT601_NTSC -> false
                    else -> null
                }
                val verdict = if (bt709Codec != null && bt709Codec != colorState.bt709) {
                    "container matrix wins over the codec standard"
                } else {
                    "codec standard agrees or is unknown"
                }
                LogHolder.logger.log(
                    "playback video color: codec range=%s standard=%s, container limited=%s matrix=%s -> %s (%s)",
                    codecRange, codecStandard,
                    config.limitedRange, config.matrix,
                    colorState, verdict,
                )
            }
        }

        // With no alpha stream this yields null; with one, a null frame means it ran out before
        // the color stream, which throws.
        val alphaFrame = alphaStream?.decodeNextFrame()
            ?: if (alphaStream != null) error("alpha stream ended early at $frameIndex/${expected.size}") else null

        // Reuses a released array when one is available, otherwise allocates width*height*4 bytes,
        // e.g. 1920*1080*4 = 8294400.
        val pooled = if (buffers.isEmpty()) {
            null
        } else {
            buffers.removeLast()
        }
        val rgba = pooled ?: ByteArray(width * height * 4)

        val yPlane = colorFrame.yData
        val yStride = colorFrame.yRowStride
        val uPlane = colorFrame.uData
        val uStride = colorFrame.uRowStride
        val vPlane = colorFrame.vData
        val vStride = colorFrame.vRowStride
        val chromaStep = colorFrame.chromaPixelStride
        val alphaPlane = alphaFrame?.yData
        val alphaStride = alphaFrame?.yRowStride ?: 0
        val limited = colorState.limited
        val bt709 = colorState.bt709

        // A pooled array of another size makes the call report and return null without advancing
        // frameIndex.
        if (rgba.size != width * height * 4) {
            Diagnostics.reportError("out ${rgba.size} != ${width * height * 4}")
            return null
        }

        // Integer fixed-point (8 fraction bits), clamped to 0..255, then premultiplied by the
        // per-pixel alpha the second stream carries.
        val ys = if (limited) 298 else 256
        // Limited range removes the offset 16 and scales by 298/256: luma 235 gives 298*219 =
        // 65262 and (65262+128) shr 8 = 255, while luma 16 gives 0.
        val yo = if (limited) 16 else 0
        val rv: Int
        val gu: Int
        val gv: Int
        val bu: Int
        // Chroma coefficients, in the same 256ths, are chosen by matrix flag and range.
        if (bt709) {
            if (limited) {
                rv = 459; gu = 55; gv = 136; bu = 541
            } else {
                rv = 403; gu = 48; gv = 120; bu = 475
            }
        } else {
            if (limited) {
                rv = 409; gu = 100; gv = 208; bu = 516
            } else {
                rv = 359; gu = 88; gv = 183; bu = 454
            }
        }

        var dst = 0
        for (y in 0 until height) {
            val rowY = y * yStride
            // Chroma rows and columns are halved, so each U and V sample covers a 2x2 pixel block;
            // rows use each plane's own stride, columns step chromaStep bytes per sample.
            val rowC = (y shr 1)
            val rowU = rowC * uStride
            val rowV = rowC * vStride
            // alphaStride is 0 without an alpha frame, but rowA is only read when alphaPlane is
            // non-null.
            val rowA = y * alphaStride

            for (x in 0 until width) {
                val luma = yPlane[rowY + x].toInt() and 0xFF
                val cu = uPlane[rowU + (x shr 1) * chromaStep].toInt() and 0xFF
                val cv = vPlane[rowV + (x shr 1) * chromaStep].toInt() and 0xFF

                val c = ys * (luma - yo)
                // Adding 128 before shr 8 rounds to nearest; results may leave 0..255 and are
                // clamped next.
                var r = (c + rv * (cv - 128) + 128) shr 8
                var g = (c - gu * (cu - 128) - gv * (cv - 128) + 128) shr 8
                var b = (c + bu * (cu - 128) + 128) shr 8
                r = r.coerceIn(0, 255)
                g = g.coerceIn(0, 255)
                b = b.coerceIn(0, 255)

                val a = if (alphaPlane != null) {
                    val alpha = alphaPlane[rowA + x].toInt() and 0xFF
                    // Premultiplies with rounding, e.g. r = 255 and alpha = 128 give
                    // (32640+127)/255 = 128.
                    r = (r * alpha + 127) / 255
                    g = (g * alpha + 127) / 255
                    b = (b * alpha + 127) / 255
                    alpha
                } else {
                    // Without an alpha stream each pixel is opaque and the colors stay as
                    // computed.
                    255
                }

                rgba[dst] = r.toByte()
                rgba[dst + 1] = g.toByte()
                rgba[dst + 2] = b.toByte()
                rgba[dst + 3] = a.toByte()
                dst += 4
            }
        }

        // Advanced only after a full conversion.
        frameIndex++
        return LatentChunk(width, rgba, height, channels = 4)
    }

    /** Hands a pooled buffer returned by [nextFrame] back for reuse. */
    fun releaseBuffer(chunk: LatentChunk) {
        // Arrays of another size, or any beyond 32 already pooled, are not kept.
        val expectedSize = config.width * config.height * 4
        if (chunk.data.size == expectedSize && buffers.count < 32) {
            buffers.addLast(chunk.data)
        }
    }

    override fun close() {
        colorStream.close()
        alphaStream?.close()
    }
}
