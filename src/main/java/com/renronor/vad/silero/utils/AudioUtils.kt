/*
 * Converts little-endian 16-bit PCM to floats divided by Short.MAX_VALUE, and counts the whole
 * frames that fit in a duration.
 */
package com.renronor.vad.silero.utils

object AudioUtils {
    fun getFramesCount(sampleRate: Int, frameSize: Int, durationMs: Int): Int {
        // Uses integer maths: 16000 Hz with 512 samples gives 512/16 = 32 ms per frame, so 100 ms
        // yields 3 frames.
        val msInOneFrame = frameSize / (sampleRate / 1000)
        return durationMs / msInOneFrame
    }

    fun toFloatArray(audio: ByteArray): FloatArray =
        FloatArray(audio.size / 2) { i ->
            val low = audio[2 * i].toInt() and 0xFF
            val high = audio[2 * i + 1].toInt() shl 8
            (low or high) / Short.MAX_VALUE.toFloat()
        }

    fun toFloatArray(audio: ShortArray): FloatArray =
        FloatArray(audio.size) { i ->
            audio[i] / Short.MAX_VALUE.toFloat()
        }
}
