package com.rentavo.avatar.ml.core.impl.session

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.TinyOnnx.Node
import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DiffusionConfig
import unnamed.ExportMetadata
import unnamed.LatentRampState
import unnamed.ModelSessions
import unnamed.NoiseSource
import unnamed.OnnxSessions
import unnamed.SavgolFilter
import unnamed.SavgolSmoother
import unnamed.SessionBuildTarget
import unnamed.StreamBuffers
import unnamed.TimestepEmbeddingWeights

/** A speech window's latents decoded range by range as the generator hands them over, over a decoder made here (4 latents -> one RGBA pixel). */
class AvatarFrameStreamTest {
    private val env = OrtEnvironment.getEnvironment()
    private val batches = mutableListOf<Int>()

    private val pipeline = DiffusionPipeline(
        object : ModelSessions {
            override val manifest = ExportMetadata(
                windowSize = 2, batchSize = 1, motionFramesK = 0, whisperSeqLen = 0, latentDim = 4, audioDim = 2,
                audioEmbedDim = 2, condDim = 2, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
                modelType = "test", numModes = 1, modeNames = listOf("talk"), usesBlinkPose = false,
                audioEncoderType = "test", motionFramesEnabled = false,
                diffusion = DiffusionConfig("ddim", 1000, "linear", "x_start", 1.0), faceDecoderOutput = "nhwc_rgba8",
            )
            override fun audioEncoder() = error("not used")
            override fun denoiser() = error("not used")
            override fun decoder(batch: Int) = OnnxSessions.createSession(env, TinyOnnx.model(listOf("z"), mapOf("rgba8" to 2),
                listOf(Node("Reshape", listOf("z", "shape"), listOf("r")), Node("Cast", listOf("r"), listOf("rgba8"), mapOf("to" to 2L))),
                listOf(TinyOnnx.Int64Const("shape", longArrayOf(batch.toLong(), 1, 1, 4)))), SessionBuildTarget(null, null, false), OrtSession.SessionOptions())
                .also { batches += batch }
        },
        TimestepEmbeddingWeights(4, 2, FloatArray(8), FloatArray(2), FloatArray(4), FloatArray(2)),
        NoiseSource(1),
    ) { _, _ -> }

    private fun stream(clip: LatentRampState, smoother: SavgolSmoother?, ahead: MutableList<Int>) = AvatarFrameStream(
        2, clip, clip.latents, StreamBuffers(clip.frameCount, 4, 2, 2), 4, pipeline, 4, { listOf(1, 2, 4) }, null, 0, 0, {},
        null, smoother, {}, { _: Any?, _: Any? -> }, {}, { n: Any? -> ahead += n as Int },
    )

    @Test
    fun rangesFollowTheRampUpToTheGeneratorsLimitAndTheLookaheadThenTheRest() = runBlocking {
        val latents = FloatArray(5 * 4) { (it + 1).toFloat() }
        // Ramp: 1 frame, then chunks of 2; the generator has handed over 3 rows; 3 frames may be decoded ahead of the player.
        val clip = LatentRampState(latents, 5, 4, 2, 3, 3, 1, arrayListOf(1))
        val ahead = mutableListOf<Int>()
        val stream = stream(clip, null, ahead)

        assertTrue(stream.hasError())
        assertTrue(stream.hasError())
        assertEquals(3, clip.position)
        // The limit holds the rest back until the generator raises it; the decode waits for it.
        assertFalse(stream.hasError())
        val waiting = async { stream.fetch() }
        yield()
        assertFalse(waiting.isCompleted)
        clip.setLimit(5)
        // Three frames are ahead of a player still at frame 0: the lookahead holds the decode too.
        assertFalse(stream.hasError())
        clip.consumed.value = 1
        waiting.await()
        assertTrue(stream.hasError())
        assertTrue(stream.isReady())
        assertEquals(listOf(1, 3, 4), ahead)
        // The chunk size is the first configured one that covers the range.
        assertEquals(listOf(1, 2, 2), batches)
        assertEquals(listOf(5, 6, 7, 8), clip.chunks[1]!!.data.map { it.toInt() })
        stream.awaitFullyDecoded()
        stream.close()
        assertFalse(stream.hasError())
    }

    @Test
    fun smoothedRowsAreDecodedOnlyOnceTheSmootherHasMadeThemFinal() {
        val clip = LatentRampState(FloatArray(6 * 4), 6, 4, 2, 6, 0, 1, arrayListOf<Int>())
        val smoother = SavgolSmoother(6, 4, 5, null, null, null, SavgolSmoother.Continuity.OFF)
        val stream = stream(clip, smoother, mutableListOf())
        // A cubic in every column passes the filter unchanged.
        val rows = FloatArray(6 * 4) { i -> val t = (i / 4).toFloat(); t * t * t - 2 * t + (i % 4) }
        assertNull(smoother.read(0, 2, rows.copyOfRange(0, 8)))
        assertFalse(stream.hasError())
        // With 4 rows in, rows 0 and 1 have the 2 rows after them that a 5-row window reads.
        val first = smoother.read(2, 4, rows.copyOfRange(8, 16))!!
        assertEquals(2, first.end)
        // The render step puts the final rows in place as they come.
        first.data.copyInto(clip.latents, first.start * 4)
        // The stream's own drain takes the rest that is in, then the decode may run up to it.
        stream.copyDecodedLatents()
        assertEquals(4, clip.getLimit())
        assertTrue(stream.hasError())
        assertArrayEquals(rows.copyOfRange(0, 16), clip.latents.copyOfRange(0, 16), 1e-3f)
    }

    @Test
    fun theSmoothedStartMeetsThePlayedAnchorInValueAndSlope() {
        val anchor = floatArrayOf(10f, 10f)
        val previous = floatArrayOf(9f, 8f)
        val smoother = SavgolSmoother(8, 2, 5, null, anchor, previous, SavgolSmoother.Continuity.C1)
        val out = smoother.read(0, 8, FloatArray(16))!!
        assertArrayEquals(anchor, out.data.copyOfRange(0, 2), 1e-5f)
        // Row 1 takes the full correction: it steps from the anchor as the anchor stepped from the row before it.
        assertArrayEquals(floatArrayOf(11f, 12f), out.data.copyOfRange(2, 4), 1e-5f)
        // The correction fades out: the last rows are left as generated.
        assertArrayEquals(floatArrayOf(0f, 0f), out.data.copyOfRange(14, 16), 1e-5f)
        assertThrows(IllegalArgumentException::class.java) { SavgolFilter.smooth(3, 1, 5, FloatArray(3)) }
        assertThrows(IllegalArgumentException::class.java) { smoother.read(2, 3, FloatArray(2)) }
    }
}
