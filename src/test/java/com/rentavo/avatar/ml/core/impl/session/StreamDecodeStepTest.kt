/*
 * Drives a StreamDecodeStep over three frames of latents with a two-frame FrameRing, and checks
 * what reaches the ring and the buffered callback after each call. The pipeline here only builds
 * the decoder, so each decoded pixel is just its frame's latents cast to bytes, and the ring
 * contents can be read off directly. The step moves forward as its isReady and hasError checks are
 * called. Between those calls the test sets ring.consumedIndex, acting as the player that takes
 * frames.
 */
package com.rentavo.avatar.ml.core.impl.session

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.TinyOnnx.Node
import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DiffusionConfig
import unnamed.ExportMetadata
import unnamed.FrameRing
import unnamed.ModelSessions
import unnamed.NoiseSource
import unnamed.OnnxSessions
import unnamed.SessionBuildTarget
import unnamed.TimestepEmbeddingWeights

/** A bridge's latents decoded chunk by chunk into its frame ring, over a decoder made here (4 latents -> one RGBA pixel). */
class StreamDecodeStepTest {
    private val env = OrtEnvironment.getEnvironment()

    /**
     * A pipeline whose sessions are used only for decoding; the stage listener ignores every
     * report.
     */
    private val pipeline = DiffusionPipeline(
        object : ModelSessions {
            // latentDim 4 matches the four values the decoder reshapes into one pixel per frame.
            override val manifest = ExportMetadata(
                windowSize = 2, batchSize = 1, motionFramesK = 0, whisperSeqLen = 0, latentDim = 4, audioDim = 2,
                audioEmbedDim = 2, condDim = 2, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
                modelType = "test", numModes = 1, modeNames = listOf("talk"), usesBlinkPose = false,
                audioEncoderType = "test", motionFramesEnabled = false,
                diffusion = DiffusionConfig("ddim", 1000, "linear", "x_start", 1.0), faceDecoderOutput = "nhwc_rgba8",
            )
            // Decoding never needs these two; error() makes them throw IllegalStateException if a
            // step ever called them.
            override fun audioEncoder() = error("not used")
            override fun denoiser() = error("not used")
            override fun decoder(batch: Int) = OnnxSessions.createSession(env, TinyOnnx.model(listOf("z"), mapOf("rgba8" to 2),
                listOf(Node("Reshape", listOf("z", "shape"), listOf("r")), Node("Cast", listOf("r"), listOf("rgba8"), mapOf("to" to 2L))),
                listOf(TinyOnnx.Int64Const("shape", longArrayOf(batch.toLong(), 1, 1, 4)))), SessionBuildTarget(null, null, false), OrtSession.SessionOptions())
        },
        TimestepEmbeddingWeights(4, 2, FloatArray(8), FloatArray(2), FloatArray(4), FloatArray(2)),
        NoiseSource(1),
    ) { _, _ -> }

    @Test
    fun eachStepDecodesOneChunkIntoTheRingDroppingTheOldestAndReportsWhatIsBufferedAheadOfThePlayer() {
        val ring = FrameRing(capacity = 2)
        val buffered = mutableListOf<Int>()
        // Frame f holds the values 4f+1 to 4f+4, so frame 0 is 1..4, frame 1 is 5..8 and frame 2
        // is 9..12.
        val latents = FloatArray(3 * 4) { (it + 1).toFloat() }
        // Three frames of four latents, decoded two frames per chunk, as the produced counts 2 and
        // then 3 below show; the callback records each buffered-ahead count the step reports.
        val step = StreamDecodeStep(latents, 3, 4, 2, ring, pipeline) { buffered += it }

        assertFalse(step.isReady())
        // The step has not finished yet, and the first chunk of two frames is already in the ring.
        assertTrue(step.hasError())
        assertEquals(2, ring.producedCount)
        // Marks frame 0 as taken by the player, so the next report counts frames 1 and 2 as ahead.
        ring.consumedIndex = 0
        assertTrue(step.hasError())
        // The third frame pushed the first out; frame indices stay absolute.
        assertEquals(3, ring.producedCount)
        // With capacity 2, frame 0 (values 1..4) was dropped, leaving frames 1 and 2.
        assertEquals(listOf(listOf(5, 6, 7, 8), listOf(9, 10, 11, 12)), ring.frames.map { f -> f.data.map { it.toInt() } })
        // Nothing consumed yet gives 0; after frame 0 was taken, frames 1 and 2 are ahead.
        assertEquals(listOf(0, 2), buffered)
        // Once the last chunk is in, the step reports ready and hasError turns false.
        assertTrue(step.isReady())
        assertFalse(step.hasError())
    }
}
