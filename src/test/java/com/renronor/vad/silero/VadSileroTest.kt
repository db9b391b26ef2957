package com.renronor.vad.silero

import com.rentavo.avatar.ml.TinyOnnx
import org.junit.Assert.assertEquals
import org.junit.Test

class VadSileroTest {
    /** Speech probability = the frame's loudest sample; the state passes through unchanged. */
    private val model = TinyOnnx.model(
        inputs = listOf("input", "state", "sr"),
        outputs = mapOf("output" to 1, "stateN" to 1),
        nodes = listOf(
            TinyOnnx.Node("ReduceMax", listOf("input"), listOf("output"), mapOf("keepdims" to 1L)),
            TinyOnnx.Node("Identity", listOf("state"), listOf("stateN")),
        ),
        inputTypes = mapOf("sr" to 7),
    )

    private val loud = ShortArray(512) { 30000 }
    private val quiet = ShortArray(512)

    @Test
    fun speechStartsAfterItLastsAndEndsAfterTheSilenceDuration() {
        // 50 ms is 1 frame of 32 ms and 300 ms is 9 frames: speech needs 2 loud frames, and ends on the 10th quiet one.
        VadSilero(model, speechDurationMs = 50, silenceDurationMs = 300).use { vad ->
            val heard = (List(3) { loud } + List(10) { quiet } + listOf(loud)).map(vad::isSpeech)
            assertEquals(listOf(false, true, true) + List(9) { true } + listOf(false, false), heard)
        }
    }

    @Test
    fun littleEndianBytesAreReadAsTheSameSamples() {
        val bytes = ByteArray(1024) { if (it % 2 == 0) 0x30 else 0x75 } // 0x7530 = 30000
        VadSilero(model, speechDurationMs = 0).use { vad -> assertEquals(true, vad.isSpeech(bytes)) }
    }
}
