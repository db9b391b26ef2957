package com.rentavo.avatar.integration.core.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pitch-preserving time stretch of decoded speech with Sonic, at the given per-clip rate.
 */
private class SonicSpeechStretcher {

    suspend fun stretch(clip: DecodedSpeech, rate: Float): DecodedSpeech =
        withContext(Dispatchers.Default) {
            // Only the mono 16 kHz samples are stretched; pcm is passed through unchanged.
            val stretcher = SonicStretcher(WHISPER_SAMPLE_RATE, 1)
            stretcher.setSpeed(ComicMath.SONIC_VESTIGIAL_SPEED)
            stretcher.setPitch(ComicMath.SONIC_VESTIGIAL_PITCH)
            stretcher.setRate(rate)
            stretcher.setQuality(ComicMath.SONIC_QUALITY)
            stretcher.write(clip.samples, clip.samples.size)
            // Flushing drains the buffered input; without it the clip's tail would be lost.
            stretcher.flushStream()
            val stretched = FloatArray(stretcher.samplesAvailable())
            val read = stretcher.readFloat(stretched, stretched.size)
            // The array is trimmed to the number of samples actually read.
            DecodedSpeech(clip.pcm, stretched.copyOf(read))
        }
}
