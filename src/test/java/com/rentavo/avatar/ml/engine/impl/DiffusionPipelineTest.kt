/*
 * Checks DiffusionPipeline end to end on tiny ONNX graphs whose audio encoder and denoiser pass
 * their inputs straight through. The denoiser returns its x_full input as pred_x0, so one x_start
 * step hands back exactly the seeded starting noise. Expected latents can therefore be drawn from
 * a new NoiseSource with the same seed. The pipeline helper varies the prediction type, schedule,
 * seed and suffix length, and generate feeds a ramp of audio and reduces window callbacks to start
 * and end pairs. Further tests cover noise-to-estimate conversion, windowing, suffix landing,
 * argument checks, cancellation and decoding to pixels.
 */
package com.rentavo.avatar.ml.engine.impl

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.TinyOnnx.Node
import com.rentavo.avatar.ml.engine.api.GenerationAborted
import com.rentavo.avatar.ml.engine.api.PrefixMode
import kotlin.math.sqrt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.ModelRunner
import unnamed.DiffusionConfig
import unnamed.ExportMetadata
import unnamed.LatentChunk
import unnamed.ModelSessions
import unnamed.NoiseSource
import unnamed.OnnxSessions
import unnamed.SessionBuildTarget
import unnamed.TimestepEmbeddingWeights

/**
 * The engine over small ONNX models made here: the audio encoder and the denoiser hand their
 * inputs back, the decoder turns 4 latents into one RGBA pixel.
 */
class DiffusionPipelineTest {
    private val env = OrtEnvironment.getEnvironment()
    /**
     * Stage names reported through the pipeline's listener, in call order; only the decoding test
     * reads them.
     */
    private val stages = mutableListOf<String>()

    private fun session(bytes: ByteArray): ModelRunner =
        OnnxSessions.createSession(env, bytes, SessionBuildTarget(null, null, false), OrtSession.SessionOptions())

    /**
     * Each call builds a new NoiseSource from the seed, so two pipelines with the same seed draw
     * the same noise.
     */
    private fun pipeline(prediction: String = "x_start", schedule: String = "linear", seed: Long = 7, suffixFrames: Int = 0) = DiffusionPipeline(
        object : ModelSessions {
            override val manifest = ExportMetadata(
                windowSize = 2, batchSize = 1, motionFramesK = 0, whisperSeqLen = 0, latentDim = 4, audioDim = 2,
                audioEmbedDim = 2, condDim = 2, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
                modelType = "test", numModes = 2, modeNames = listOf("talk", "listen"), usesBlinkPose = false,
                audioEncoderType = "test", motionFramesEnabled = false,
                diffusion = DiffusionConfig("ddim", 1000, schedule, prediction, 1.0), faceDecoderOutput = "nhwc_rgba8",
                suffixFramesMInference = suffixFrames,
            )
            // Identity graph: audio_emb equals audio_seq and mode_cond equals mode_one_hot.
            override fun audioEncoder() = session(TinyOnnx.model(listOf("audio_seq", "mode_one_hot"), mapOf("audio_emb" to 1, "mode_cond" to 1),
                listOf(Node("Identity", listOf("audio_seq"), listOf("audio_emb")), Node("Identity", listOf("mode_one_hot"), listOf("mode_cond")))))
            // pred_x0 is x_full unchanged; t_emb, audio_emb and mode_cond are declared inputs that
            // the graph does not use.
            override fun denoiser() = session(TinyOnnx.model(listOf("x_full", "t_emb", "audio_emb", "mode_cond"), mapOf("pred_x0" to 1),
                listOf(Node("Identity", listOf("x_full"), listOf("pred_x0")))))
            // Reshapes the flat latents to batch×1×1×4 and casts them to the rgba8 output, giving
            // one four-channel pixel per frame.
            override fun decoder(batch: Int) = session(TinyOnnx.model(listOf("z"), mapOf("rgba8" to 2),
                listOf(Node("Reshape", listOf("z", "shape"), listOf("r")), Node("Cast", listOf("r"), listOf("rgba8"), mapOf("to" to 2L))),
                listOf(TinyOnnx.Int64Const("shape", longArrayOf(batch.toLong(), 1, 1, 4)))))
        },
        TimestepEmbeddingWeights(4, 2, FloatArray(8) { 0.1f }, FloatArray(2), FloatArray(4) { 0.5f }, FloatArray(2)),
        NoiseSource(seed),
    ) { _, stage -> stages += stage }

    /**
     * Audio is frames×2 floats to match audioDim 2, filled 0, 1, 2 and so on. The cancel check
     * returns the given flag every time, and the window callback keeps only start and end. The !!
     * fails the test on a null result.
     */
    private fun generate(p: DiffusionPipeline, frames: Int, steps: Int?, mode: Int = 0, cancelled: Boolean = false, onWindow: ((Int, Int) -> Unit)? = null) =
        p.generate(FloatArray(frames * 2) { it.toFloat() }, frames, mode, PrefixMode.NONE, null, null, steps, { cancelled }, null,
            onWindow?.let { cb -> unnamed.WindowCallback { start, end, _, _, _ -> cb(start, end) } })!!

    @Test
    fun oneCleanStepReturnsTheSeededNoiseAsTheLatents() {
        val result = generate(pipeline(), frames = 2, steps = 1)
        // Two frames of latentDim 4 make 8 floats, and one x_start step returns the denoiser's
        // input, the seed-7 noise, unchanged.
        assertArrayEquals(NoiseSource(7).sample(8), result.latents, 0f)
        assertEquals(2, result.frameCount)
        assertEquals(1, result.windowCount)
        // PrefixMode.NONE yields no prefix latents.
        assertNull(result.prefix.latents)
    }

    @Test
    fun aNoisePredictionIsTurnedIntoACleanEstimate() {
        val result = generate(pipeline(prediction = "epsilon"), frames = 2, steps = 1)
        // At timestep 0 of the linear schedule alpha-bar is 1 - 0.0001.
        val a = 0.9999
        // The denoiser output equals its input x, so reading it as noise gives x0 = sqrt(1/ā)·x −
        // sqrt(1/ā − 1)·x. With ā = 0.9999 that factor is about 1.00005 − 0.0100005 ≈ 0.99005.
        val factor = (sqrt(1 / a) - sqrt(1 / a - 1)).toFloat()
        assertArrayEquals(NoiseSource(7).sample(8).map { it * factor }.toFloatArray(), result.latents, 1e-5f)
    }

    @Test
    fun longRequestsGoWindowByWindowWithAShortLastOne() {
        val windows = mutableListOf<Pair<Int, Int>>()
        val result = generate(pipeline(), frames = 5, steps = 2) { s, e -> windows += s to e }
        // Five frames over windowSize 2 give [0,2), [2,4) and a one-frame [4,5).
        assertEquals(listOf(0 to 2, 2 to 4, 4 to 5), windows)
        assertEquals(3, result.windowCount)
        // The latents of all windows are joined: 5 frames × 4 latents.
        assertEquals(5 * 4, result.latents.size)
    }

    @Test
    fun aLandingCallKeepsTheGivenSuffixOutOfItsOutput() {
        val p = pipeline(suffixFrames = 1)
        val audio = FloatArray(4) { it.toFloat() }
        // Two frames of audio with a one-frame suffix of four 9s; the output keeps only the first
        // frame, which is the first 4 of the 8 noise values.
        val result = p.generate(audio, 2, 0, PrefixMode.NONE, null, floatArrayOf(9f, 9f, 9f, 9f), 1, { false }, null, null)!!
        assertArrayEquals(NoiseSource(7).sample(8).copyOf(4), result.latents, 0f)
        assertEquals(1, result.frameCount)
        // A request of four frames, twice the window, is rejected when a suffix is given.
        assertThrows(IllegalArgumentException::class.java) { p.generate(FloatArray(8), 4, 0, PrefixMode.NONE, null, FloatArray(4), 1, { false }, null, null) }
        // A 3-float suffix, which is not one frame of 4 latents, is rejected.
        assertThrows(IllegalArgumentException::class.java) { p.generate(audio, 2, 0, PrefixMode.NONE, null, FloatArray(3), 1, { false }, null, null) }
    }

    @Test
    fun badRequestsAndCancellationStopTheGeneration() {
        val p = pipeline()
        // Three audio floats for two frames, which need 4 at audioDim 2.
        assertThrows(IllegalArgumentException::class.java) { p.generate(FloatArray(3), 2, 0, PrefixMode.NONE, null, null, null, { false }, null, null) }
        // Mode 2 with numModes 2, whose valid indices are 0 and 1.
        assertThrows(IllegalArgumentException::class.java) { generate(p, frames = 2, steps = 1, mode = 2) }
        assertThrows(IllegalArgumentException::class.java) { generate(p, frames = 2, steps = 0) }
        // A cancel check that returns true aborts with GenerationAborted.
        assertThrows(GenerationAborted::class.java) { generate(p, frames = 2, steps = 1, cancelled = true) }
        // An unknown schedule fails as soon as the pipeline is built, before any generate call.
        assertThrows(IllegalStateException::class.java) { pipeline(schedule = "sigmoid") }
    }

    @Test
    fun latentsAreDecodedIntoRgbaFramesOrRgbWithoutAlpha() {
        val latents = floatArrayOf(10f, 20f, 30f, 40f, 50f, 60f, 70f, 80f, 90f, 100f, 110f, 120f)
        // Three frames of four latents, each becoming one pixel; the and 255 reads the bytes as
        // unsigned.
        val rgba = pipeline().decodeLatents(latents, 3, 2, true)!!
        assertEquals(listOf(listOf(10, 20, 30, 40), listOf(50, 60, 70, 80), listOf(90, 100, 110, 120)), rgba.map { f -> f.data.map { it.toInt() and 255 } })
        // With the flag false, alpha is dropped: the result has three channels, and the first
        // frame is 10, 20, 30.
        val rgb: List<LatentChunk> = pipeline().decodeLatents(latents, 3, 2, false)!!
        assertEquals(listOf(10, 20, 30), rgb[0].data.map { it.toInt() })
        assertEquals(3, rgb[0].channels)
        // Each of the two calls on three frames reports pixel_convert twice, matching frames taken
        // two at a time and then one.
        assertEquals(listOf("pixel_convert", "pixel_convert", "pixel_convert", "pixel_convert"), stages)
        // Twelve floats do not fit two frames of four latents.
        assertThrows(IllegalArgumentException::class.java) { pipeline().decodeLatents(latents, 2, 2, true) }
    }
}
