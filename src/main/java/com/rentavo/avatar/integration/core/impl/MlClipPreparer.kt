/*
 * Turns raw speech audio into a PreparedClip for the avatar engine, optionally retimed to a
 * playback speed and head-padded with silence. prepareClip picks the path: with no lead-in and
 * speed 1 it returns the raw bytes undecoded; otherwise it decodes, stretches through
 * SonicSpeechStretcher when the speed differs from 1, and then pads. Apart from cancellation,
 * failures are logged and degrade instead of throwing: a failed decode, unusable pcm or a clip
 * over STRETCHED_MAX_SAMPLES falls back to the unstretched clip at rate 1.0, and a failed pad
 * keeps the unpadded clip. readClip separately loads clip data from the URL cache, a file or an
 * in-memory array.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.domain.usecase.CachedAudioUseCase
import java.io.File
import java.io.Serializable
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.AudioDecoder
import unnamed.ByteArraySource
import unnamed.ByteSource
import unnamed.ChatConfig
import unnamed.DecoderDefaults
import unnamed.FilePathSource
import unnamed.Logger
import unnamed.Url

/**
 * Sample cap, in model-rate samples, checked against both the stretched clip and the padded clip.
 */
private const val STRETCHED_MAX_SAMPLES = 480_000

internal class MlClipPreparer(
    private val clipUseCase: CachedAudioUseCase,
    private val decoderProvider: Provider<AudioDecoder>,
    private val stretcher: SonicSpeechStretcher,
    private val dispatchers: ChatConfig,
) {
    suspend fun prepareClip(
        rawAudio: ByteArray,
        speed: Float,
        leadingSilence: Duration,
        kind: String,
    ): PreparedClip {
        // Leading silence counted in frames at 24 per second.
        val leadingSilenceSamples = (leadingSilence.toDouble(DurationUnit.SECONDS) * 24.0).roundToInt()

        if (leadingSilenceSamples <= 0) {
            // Without padding and at speed 1 nothing is decoded, so samples and pcm stay null.
            return if (speed == 1f) PreparedClip(PreparedAudio(rawAudio, null, null), 1.0)
            else retime(rawAudio, speed, kind)
        }

        val clip = if (speed == 1f) {
            // A failed decode still yields a clip from the raw bytes; padding then returns null
            // and this clip is kept.
            PreparedClip(buildClip(decode(kind, rawAudio), rawAudio), 1.0)
        } else {
            retime(rawAudio, speed, kind)
        }

        // When the lead-in can't be added, the clip is kept as prepared.
        return withContext(dispatchers.default) {
            padLeadingSilence(clip, leadingSilenceSamples, kind)
        } ?: clip
    }

    suspend fun readClip(source: ByteSource): Serializable? {
        val result = try {
            Result.success<Serializable?>(
                when (source) {
                    is Url -> clipUseCase.getCachedAudio(source.value)
                    is FilePathSource -> withContext(dispatchers.io) { readFileBytes(source) }
                    is ByteArraySource -> source.bytes
                    else -> null
                }
            )
        } catch (throwable: Throwable) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged and turned
            // into null.
            coroutineContext.ensureActive()
            Result.failure(throwable)
        }
        return result.onFailure { throwable ->
            Logger.error(throwable, "ml-speech: reading the clip failed, kind=${source::class.simpleName ?: UNKNOWN_SOURCE}")
        }.getOrNull()
    }

    /**
     * Head-pads the decoded clip with [frames] frames (24 per second) of leading silence, both in
     * the 16 kHz samples and in the pcm. Returns null, logging the reason, when the decode is
     * missing or unusable, or when the padded clip would not fit the 480 000-sample Whisper window.
     */
    fun padLeadingSilence(prepared: PreparedClip, frames: Int, kind: String): PreparedClip? {
        val pcm = prepared.clip.pcm
        val clipSamples = prepared.clip.samples
        // With a 16 000 Hz model rate, 12 frames give 16000 * 12 / 24 = 8000 samples.
        val leadInSamples = (DecoderDefaults.MODEL_SAMPLE_RATE * frames.toDouble() / 24.0).roundToInt()
        val paddedPcm: PcmSamples
        val samples: FloatArray
        if (clipSamples == null || pcm == null) {
            logSkippedSilence(frames, "no decoded pcm", kind)
            return null
        }
        if (clipSamples.isEmpty() || !pcm.isUsable) {
            logSkippedSilence(frames, "unusable decoded pcm", kind)
            return null
        }
        if (clipSamples.size + leadInSamples > STRETCHED_MAX_SAMPLES) {
            logSkippedSilence(frames, "padded clip exceeds the Whisper window", kind)
            return null
        }
        // The same lead-in at the pcm's own rate, times channels because the shorts are
        // interleaved: 12 frames at 24 000 Hz stereo give 12 000 * 2 = 24 000 shorts.
        val leadInPcmChannelSamples = (frames.toDouble() * pcm.sampleRate / 24.0).roundToInt() * pcm.channels
        Logger.log(
            "ml-speech: leading silence %d frames (%d pcm16k samples), kind=%s",
            frames, leadInSamples, kind
        )
        // A new ShortArray starts zeroed, so copying the pcm after the lead-in leaves silence in
        // front.
        val paddedShorts = ShortArray(leadInPcmChannelSamples + pcm.samples.size)
        pcm.samples.copyInto(destination = paddedShorts, destinationOffset = leadInPcmChannelSamples)
        // FloatArray(leadInSamples) is zero-filled, so prepending it adds silent samples to the
        // model track.
        samples = FloatArray(leadInSamples) + clipSamples
        paddedPcm = PcmSamples(paddedShorts, pcm.sampleRate, pcm.channels)
        // The stretch rate is carried over unchanged.
        return PreparedClip(
            clip = PreparedAudio(prepared.clip.bytes, samples, paddedPcm),
            rate = prepared.rate
        )
    }

    private suspend fun retime(
        rawAudio: ByteArray,
        speed: Float,
        kind: String,
    ): PreparedClip {
        // Decoding happens before any size check, so later fallbacks can still carry the decoded
        // samples and pcm.
        val decoded = decode(kind, rawAudio)
            ?: return fallBackTo1x(rawAudio, speed, kind, DECODE_FAILED, null)

        val pcm = decoded.pcm
        if (!pcm.isUsable) return fallBackTo1x(rawAudio, speed, kind, UNUSABLE_DECODED_PCM, decoded)
        val sourceDuration = decoded.samples.size / DecoderDefaults.MODEL_SAMPLE_RATE.toDouble()

        // Predicted-length check before stretching: 400 000 samples at speed 0.8 predict 500 000,
        // which is over the cap, so the clip falls back to 1x.
        val wouldExceed = decoded.samples.size / speed > STRETCHED_MAX_SAMPLES
        val reason = EXCEEDS_WHISPER_WINDOW + "%.1f".format(sourceDuration) + "s"

        if (wouldExceed) return fallBackTo1x(rawAudio, speed, kind, reason, decoded)

        // runCatching turns exceptions from the stretcher, including its require and check
        // failures, into a logged error and an unstretched clip at rate 1.0.
        val stretched = withContext(dispatchers.default) {
            runCatching { stretcher.stretch(decoded, speed) }
        }.onFailure {
            Logger.error(it, "ml-speech: stretch failed, kind=$kind speed=$speed")
        }.getOrNull()
            ?: return PreparedClip(buildClip(decoded, rawAudio), 1.0)

        val stretchedSamples = stretched.samples
        val stretchedPcm = stretched.pcm

        if (!stretchedPcm.isUsable || stretchedSamples.isEmpty())
            return fallBackTo1x(rawAudio, speed, kind, UNUSABLE_STRETCHED_PCM, decoded)
        // The actual output is checked again, because the check above only used the size / speed
        // estimate.
        if (stretchedSamples.size > STRETCHED_MAX_SAMPLES)
            return fallBackTo1x(rawAudio, speed, kind, reason, decoded)

        val built = buildClip(stretched, rawAudio)

        // Source samples over played samples: 32 000 decoded and 16 000 stretched give rate 2.0.
        return PreparedClip(built, decoded.samples.size.toDouble() / stretchedSamples.size)
    }

    private suspend fun decode(kind: String, audio: ByteArray): DecodedSpeech? {
        val decoded = withContext(dispatchers.io) {
            runCatching { decoderProvider.get().decode(audio) }
        }.onFailure { throwable ->
            Logger.error(throwable, "ml-speech: decode threw, kind=$kind")
        }.getOrNull()
        // runCatching also catches CancellationException, so this rethrows cancellation instead of
        // returning null.
        coroutineContext.ensureActive()
        return decoded
    }

    private companion object {
        /**
         * Keeps the raw bytes in every case; samples and pcm are present only when a decode
         * exists.
         */
        fun buildClip(decoded: DecodedSpeech?, rawAudio: ByteArray): PreparedAudio =
            if (decoded == null) PreparedAudio(rawAudio, null, null)
            else PreparedAudio(rawAudio, decoded.samples, decoded.pcm)

        fun fallBackTo1x(
            rawAudio: ByteArray,
            speed: Float,
            kind: String,
            reason: String,
            decoded: DecodedSpeech?,
        ): PreparedClip {
            Logger.info(
                FELL_BACK_PREFIX +
                    reason + KIND_LABEL + kind + SPEED_LABEL + speed
            )
            return PreparedClip(buildClip(decoded, rawAudio), 1.0)
        }

        fun logSkippedSilence(frames: Int, reason: String, kind: String) {
            Logger.info(
                SILENCE_SKIPPED_PREFIX +
                    reason + KIND_LABEL + kind + " frames=" + frames
            )
        }

        private const val SILENCE_SKIPPED_PREFIX = "ml-speech: leading silence skipped ("

        private const val KIND_LABEL = "), kind="

        private const val SPEED_LABEL = " speed="

        private const val UNUSABLE_DECODED_PCM = "unusable decoded pcm"

        private const val DECODE_FAILED = "decode failed"

        private const val UNKNOWN_SOURCE = "unknown"

        private const val UNUSABLE_STRETCHED_PCM = "unusable stretched pcm"

        private const val EXCEEDS_WHISPER_WINDOW = "stretched clip exceeds the Whisper window, source="

        private const val FELL_BACK_PREFIX = "ml-speech: slow path fell back to 1x ("
    }
}

/** Speech ready for the engine: the raw bytes, and when decoded the 16 kHz samples and the pcm. */
internal class PreparedAudio(val bytes: ByteArray, val samples: FloatArray?, val pcm: PcmSamples?)

/** A prepared clip and the ratio of its source length to its played length (1.0 when not stretched). */
internal class PreparedClip(val clip: PreparedAudio, val rate: Double)

/**
 * The source must be a FilePathSource, otherwise the cast throws. The whole file is read into memory.
 */
private fun readFileBytes(source: ByteSource): ByteArray = File((source as FilePathSource).path).readBytes()
