/*
 * Decodes an in-memory compressed clip into PCM for playback and for the speech models. decode
 * lets MediaExtractor read the bytes through BytesDataSource and picks the first audio track. One
 * loop then both feeds input samples to a MediaCodec decoder and drains its output as 16-bit
 * little-endian chunks. The chunks are joined and wrapped with the final rate and channel count,
 * and modelSamples derives the mono 16 kHz floats from them.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaFormat
import com.rentavo.avatar.integration.core.impl.DecodedSpeech
import com.rentavo.avatar.integration.core.impl.PcmSamples
import java.nio.ByteOrder
import kotlin.math.roundToInt

/** The decoder's settings: how long one codec call waits, and the rate of the models' samples. */
object DecoderDefaults {
    const val TIMEOUT_US = 10_000L
    const val MODEL_SAMPLE_RATE = 16_000

    /** Codec calls in a row that may give nothing before the decode is given up. */
    const val MAX_IDLE_POLLS = 500
}

/**
 * Decodes compressed speech with the platform's extractor and codecs into 16-bit PCM at the
 * source's own rate and channels, and into mono floats at 16 kHz for the speech models. Gives
 * null when the bytes hold no audio track or decode to nothing.
 */
internal class AudioDecoder(private val defaults: DecoderDefaults) {
    fun decode(bytes: ByteArray): DecodedSpeech? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(BytesDataSource(bytes))
            // Only the first audio track is used; with no audio track this returns null, and the
            // outer finally still releases the extractor.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return null
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            val out = ArrayList<ShortArray>()
            try {
                codec.configure(format, null, null, 0)
                codec.start()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                var idle = 0
                // The loop ends on the end-of-stream output buffer, or after 500 output polls in a
                // row that each waited up to 10 ms and gave nothing. A delivered buffer resets the
                // count; a format change neither resets it nor counts.
                while (idle < defaults.MAX_IDLE_POLLS) {
                    if (!inputDone) {
                        val index = codec.dequeueInputBuffer(defaults.TIMEOUT_US)
                        if (index >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                            if (size < 0) {
                                // An empty buffer flagged end-of-stream tells the codec no input
                                // remains; inputDone stops further input dequeues, so the loop
                                // only drains output from here on.
                                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val index = codec.dequeueOutputBuffer(info, defaults.TIMEOUT_US)
                    when {
                        index >= 0 -> {
                            idle = 0
                            val buffer = codec.getOutputBuffer(index)!!
                            // Bounding the buffer to offset..offset+size makes the short view
                            // cover only the decoded bytes, so remaining() is size / 2 samples.
                            buffer.position(info.offset).limit(info.offset + info.size)
                            val shorts = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                            out += ShortArray(shorts.remaining()).also { shorts.get(it) }
                            codec.releaseOutputBuffer(index, false)
                            // The end-of-stream buffer may carry no samples; its empty chunk adds
                            // nothing to the joined array.
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                        }
                        index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            // The decoder's output may differ from the track (e.g. AAC with SBR doubles the rate).
                            val output = codec.outputFormat
                            if (output.containsKey(MediaFormat.KEY_SAMPLE_RATE)) sampleRate = output.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            if (output.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channels = output.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        }
                        else -> idle++
                    }
                }
                codec.stop()
            } finally {
                codec.release()
            }
            val samples = ShortArray(out.sumOf { it.size })
            var at = 0
            for (chunk in out) {
                chunk.copyInto(samples, at)
                at += chunk.size
            }
            // A stream that decoded to nothing, or a format with no usable rate or channel count,
            // gives null; this also keeps modelSamples from dividing by zero channels.
            if (samples.isEmpty() || channels <= 0 || sampleRate <= 0) return null
            val pcm = PcmSamples(samples, sampleRate, channels)
            return DecodedSpeech(pcm, modelSamples(pcm))
        } finally {
            extractor.release()
        }
    }

    /** Mono floats in [-1, 1] at the models' rate: channels averaged, then linearly resampled. */
    private fun modelSamples(pcm: PcmSamples): FloatArray {
        // The integer division drops a trailing partial frame, where the sample count is not a
        // multiple of the channel count.
        val frames = pcm.samples.size / pcm.channels
        val mono = FloatArray(frames) { frame ->
            var sum = 0f
            for (c in 0 until pcm.channels) sum += pcm.samples[frame * pcm.channels + c]
            // Averaging, then dividing by 32768, maps shorts into [-1, 1); for example, stereo
            // samples 1000 and -2000 give -500 / 32768 ≈ -0.0153.
            sum / pcm.channels / 32768f
        }
        if (pcm.sampleRate == defaults.MODEL_SAMPLE_RATE || frames == 0) return mono
        // step is source frames per output frame. At 44100 Hz it is 2.75625, so 44100 frames give
        // 16000 outputs, and output 1 blends frames 2 and 3 with t ≈ 0.756.
        val step = pcm.sampleRate.toDouble() / defaults.MODEL_SAMPLE_RATE
        val count = (frames / step).roundToInt()
        return FloatArray(count) { i ->
            val pos = i * step
            val left = pos.toInt().coerceAtMost(frames - 1)
            val right = (left + 1).coerceAtMost(frames - 1)
            val t = (pos - left).toFloat()
            mono[left] * (1 - t) + mono[right] * t
        }
    }

    /** The bytes as the extractor reads them. */
    private class BytesDataSource(private val bytes: ByteArray) : MediaDataSource() {
        override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
            // Returning -1 ends the data for the extractor once it reads at or past the last byte;
            // otherwise the read is cut short at the array's end.
            if (position >= bytes.size) return -1
            val count = minOf(size, bytes.size - position.toInt())
            System.arraycopy(bytes, position.toInt(), buffer, offset, count)
            return count
        }

        override fun getSize(): Long = bytes.size.toLong()

        override fun close() = Unit
    }
}
