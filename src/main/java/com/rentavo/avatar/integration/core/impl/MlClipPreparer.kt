package com.rentavo.avatar.integration.core.impl

import java.io.File
import javax.inject.Provider
import kotlin.math.roundToInt
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private class MlClipPreparer(
    private val decoder: Provider<AudioDecoder>,
    private val stretcher: SonicSpeechStretcher,
) {
    /**
     * Decodes [bytes] into pcm and samples; a decoder that yields nothing gives a null clip.
     * Failures are returned as a failed result unless the coroutine was cancelled.
     */
    private suspend fun decodeBytes(bytes: ByteArray): Result<DecodedSpeech?> =
        try {
            val decoded = decoder.get().decode(bytes)
            Result.success(decoded?.let { DecodedSpeech(it.pcm, it.samples) })
        } catch (e: Throwable) {
            // ensureActive rethrows when the coroutine is cancelled, so cancellation propagates
            // instead of becoming a failed result.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

    /**
     * Head-pads the decoded clip with [frames] frames (24 per second) of leading silence, both in
     * the 16 kHz samples and in the pcm. Returns null, logging the reason, when the decode is
     * missing or unusable, or when the padded clip would not fit the 480 000-sample Whisper window.
     */
    private fun buildClip(prepared: PreparedClip, frames: Int, kind: String): PreparedClip? {
        val pcm = prepared.clip.pcm
        val s = prepared.clip.samples
        // For example, 3 frames give 16000 * 3 / 24 = 2000 samples.
        val leadInSamples = (16000.0 * frames.toDouble() / 24.0).roundToInt()
        val paddedPcm: PcmSamples
        val samples: FloatArray
        if (s == null || pcm == null) {
            logSkippedSilence(frames, "no decoded pcm", kind)
            return null
        }
        if (s.isEmpty() || !pcm.isWellFormed()) {
            logSkippedSilence(frames, "unusable decoded pcm", kind)
            return null
        }
        // The limit applies to the padded length. For example, 479 000 samples plus 2000 of
        // lead-in is rejected.
        if (s.size + leadInSamples > 480_000) {
            logSkippedSilence(frames, "padded clip exceeds the Whisper window", kind)
            return null
        }
        // This uses the pcm's own rate and interleaved channels. For example, 3 frames at 48 kHz
        // stereo give 6000 * 2 = 12 000 shorts.
        val leadInPcmChannelSamples = (frames.toDouble() * pcm.sampleRate / 24.0).roundToInt() * pcm.channels
        Logger.log(
            "ml-speech: leading silence %d frames (%d pcm16k samples), kind=%s",
            frames, leadInSamples, kind
        )
        // New arrays are zero-filled, so the leading slots here and in samples are silence.
        val paddedShorts = ShortArray(leadInPcmChannelSamples + pcm.samples.size)
        pcm.samples.copyInto(destination = paddedShorts, destinationOffset = leadInPcmChannelSamples)
        samples = FloatArray(leadInSamples) + s
        paddedPcm = PcmSamples(paddedShorts, pcm.sampleRate, pcm.channels)
        return PreparedClip(
            clip = SpeechClip(prepared.clip.bytes, samples, paddedPcm),
            rate = prepared.rate
        )
    }

    private suspend fun stretchClip(clip: DecodedSpeech, rate: Float): Result<DecodedSpeech> =
        try {
            Result.success(stretcher.stretch(clip, rate))
        } catch (e: Throwable) {
            // Cancellation propagates here too; other stretch errors become a failed result.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
}

/**
 * The source must be a FilePath, otherwise the cast throws. The whole file is read into memory.
 */
private fun readFileBytes(source: ByteSource): ByteArray = File((source as FilePath).path).readBytes()
