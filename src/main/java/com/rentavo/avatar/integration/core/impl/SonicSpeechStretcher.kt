/*
 * Each stretchProcessing pass owns one Sonic processor. It copies the input chunk by chunk into a
 * reused direct buffer, queues each chunk and drains whatever Sonic has ready, then signals end of
 * stream and drains until the processor reports that it has ended. The drain helpers may
 * reallocate the output, so they return both the array and the written count, and the callers keep
 * both before trimming the result to that count.
 */
package com.rentavo.avatar.integration.core.impl

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.math.ceil
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.DecoderDefaults
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.common.audio.AudioProcessor.StreamMetadata
import androidx.media3.common.audio.SonicAudioProcessor

/** Pitch-preserving speed change via Sonic ([SonicAudioProcessor]) for both tracks of the input: the
 *  mono float track and the interleaved Short PCM track. Each call creates its own processors; input is
 *  fed in 4096-sample chunks with ensureActive() between chunks. */
internal class SonicSpeechStretcher {

	/**
	 * Both tracks use the same speed; frameBytes is 4 for floats and 2 for 16-bit shorts, sizes
	 * the chunk buffer and is passed to createSonic for the AudioFormat.
	 */
	suspend fun stretch(input: DecodedSpeech, speed: Float): DecodedSpeech {
		// Float track: mono at 16 kHz.
		val floats = input.samples.stretchProcessing(speed, DecoderDefaults.MODEL_SAMPLE_RATE, 1, 4) { processor, output, written ->
			drainFloats(processor, output, written)
		}
		// Short track: interleaved PCM at the input's own rate and channel count.
		val shorts = input.pcm.samples.stretchProcessing(speed, input.pcm.sampleRate, input.pcm.channels, 2) { processor, output, written ->
			drainShorts(processor, output, written)
		}
		return DecodedSpeech(PcmSamples(shorts, input.pcm.sampleRate, input.pcm.channels), floats)
	}

	private suspend fun FloatArray.stretchProcessing(
		speed: Float,
		sampleRate: Int,
		channels: Int,
		frameBytes: Int,
		drain: (SonicAudioProcessor, FloatArray, Int) -> Pair<FloatArray, Int>,
	): FloatArray {
		// Empty input returns the receiver itself and never creates a processor.
		if (isEmpty()) return this
		val processor = createSonic(speed, sampleRate, channels, frameBytes)
		val samplesPerChunk = 4096
		val buffer = ByteBuffer.allocateDirect(samplesPerChunk * frameBytes).order(ByteOrder.nativeOrder())
		// Initial capacity is the expected length plus one chunk: 16 000 samples at speed 2 give 8
		// 000 + 4 096 = 12 096.
		var output = FloatArray(ceil(size / speed).toInt() + samplesPerChunk)
		var outputFrames = 0
		var position = 0
		while (position < size) {
			currentCoroutineContext().ensureActive()
			// Counts samples, not bytes, and the last chunk may be shorter: 10 000 samples give
			// chunks of 4 096, 4 096 and 1 808.
			val framesInChunk = minOf(samplesPerChunk, size - position)
			buffer.clear()
			buffer.asFloatBuffer().put(this, position, framesInChunk)
			// put() on the float view does not move the byte buffer's own position, so the limit
			// alone marks how many bytes Sonic reads.
			buffer.limit(framesInChunk * frameBytes)
			processor.queueInput(buffer)
			val (grown, written) = drain(processor, output, outputFrames)
			output = grown
			outputFrames = written
			position += framesInChunk
		}
		processor.queueEndOfStream()
		// Drain the completion flush; keep reassigning the grown backing array and the written count,
		// otherwise the final fill is silently dropped.
		while (!processor.isEnded()) {
			val (grown, written) = drain(processor, output, outputFrames)
			output = grown
			outputFrames = written
		}
		return output.copyOf(outputFrames)
	}
	private suspend fun ShortArray.stretchProcessing(
		speed: Float,
		sampleRate: Int,
		channels: Int,
		frameBytes: Int,
		drain: (SonicAudioProcessor, ShortArray, Int) -> Pair<ShortArray, Int>,
	): ShortArray {
		if (isEmpty()) return this
		val processor = createSonic(speed, sampleRate, channels, frameBytes)
		// Counts interleaved shorts: channels * 4096 shorts make 4 096 frames, for example 8 192
		// shorts for stereo.
		val samplesPerChunk = channels * 4096
		val buffer = ByteBuffer.allocateDirect(samplesPerChunk * frameBytes).order(ByteOrder.nativeOrder())
		var output = ShortArray((ceil(size / speed).toInt()) + samplesPerChunk)
		var outputSamples = 0
		var position = 0
		while (position < size) {
			currentCoroutineContext().ensureActive()
			val framesInChunk = minOf(samplesPerChunk, size - position)
			buffer.clear()
			buffer.asShortBuffer().put(this, position, framesInChunk)
			buffer.limit(framesInChunk * frameBytes)
			processor.queueInput(buffer)
			val (grown, written) = drain(processor, output, outputSamples)
			output = grown
			outputSamples = written
			position += framesInChunk
		}
		processor.queueEndOfStream()
		// Drain the completion flush (as the float variant does).
		while (!processor.isEnded()) {
			val (grown, written) = drain(processor, output, outputSamples)
			output = grown
			outputSamples = written
		}
		return output.copyOf(outputSamples)
	}

	private fun drainFloats(processor: SonicAudioProcessor, start: FloatArray, startIndex: Int): Pair<FloatArray, Int> {
		var output = start
		var written = startIndex
		while (true) {
			val out = processor.getOutput()
			if (!out.hasRemaining()) break
			// Four bytes per float; Sonic's output is read through a float view into the array at
			// the written offset.
			val sampleCount = out.remaining() / 4
			val outSize = written + sampleCount
			if (outSize > output.size) {
				// Grows past the need by one spare chunk: a capacity of 12 096 with 12 000 written
				// and 200 incoming becomes 12 096 + 200 + 4 096 = 16 392.
				output = Arrays.copyOf(output, output.size + sampleCount + 4096)
			}
			out.asFloatBuffer().get(output, written, sampleCount)
			written = outSize
		}
		return output to written
	}

	private fun drainShorts(processor: SonicAudioProcessor, start: ShortArray, startIndex: Int): Pair<ShortArray, Int> {
		var output = start
		var written = startIndex
		while (true) {
			val out = processor.getOutput()
			if (!out.hasRemaining()) break
			// Two bytes per 16-bit sample; growth follows the same rule as drainFloats.
			val sampleCount = out.remaining() / 2
			val outSize = written + sampleCount
			if (outSize > output.size) {
				output = Arrays.copyOf(output, output.size + sampleCount + 4096)
			}
			out.asShortBuffer().get(output, written, sampleCount)
			written = outSize
		}
		return output to written
	}

	private fun createSonic(speed: Float, sampleRate: Int, channels: Int, frameBytes: Int): SonicAudioProcessor {
		val processor = SonicAudioProcessor()
		processor.configure(
			AudioFormat(
				sampleRate,
				channels,
				frameBytes,
			)
		)
		// A zero or negative speed throws IllegalArgumentException here, after configure but
		// before setSpeed.
		require(speed > 0f)
		processor.setSpeed(speed)
		// Pitch 1 keeps the voice's pitch while the speed changes.
		processor.setPitch(1f)
		// flush applies the configured format and speed, so the processor is ready for input.
		processor.flush(StreamMetadata.DEFAULT)
		// Throws IllegalStateException, with the speed in the message, when the processor reports
		// itself inactive.
		check(processor.isActive()) { "Sonic inactive for speed=$speed" }
		return processor
	}
}
