package com.rentavo.avatar.ml.core.impl.session

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.TinyOnnx.Node
import com.rentavo.avatar.ml.engine.api.PrefixMode
import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.BridgeSource
import unnamed.Clip
import unnamed.DiffusionConfig
import unnamed.ExportMetadata
import unnamed.FrameCache
import unnamed.LatentSegmentRef
import unnamed.ModelSessions
import unnamed.NoiseSource
import unnamed.OnnxSessions
import unnamed.PlaybackSnapshot
import unnamed.RingBuffer
import unnamed.SessionBuildTarget
import unnamed.SwitchRequest
import unnamed.TimestepEmbeddingWeights
import unnamed.WindowPerfTracker
import unnamed.calculateSpanCount

/** The stream session over a decoder made here (4 latents -> one RGBA pixel); 2 modes, windows of 4 rows landing on 1 suffix row, 3 history rows. */
class AvatarStreamSessionTest {
    private val env = OrtEnvironment.getEnvironment()
    private val config = ExportMetadata(
        windowSize = 4, batchSize = 1, motionFramesK = 3, whisperSeqLen = 0, latentDim = 4, audioDim = 1,
        audioEmbedDim = 1, condDim = 1, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
        modelType = "test", numModes = 2, modeNames = listOf("idle", "talk"), usesBlinkPose = false,
        audioEncoderType = "test", motionFramesEnabled = true,
        diffusion = DiffusionConfig("ddim", 1000, "linear", "x_start", 1.0), faceDecoderOutput = "nhwc_rgba8",
        suffixFramesMInference = 1,
    )
    private val pipeline = DiffusionPipeline(
        object : ModelSessions {
            override val manifest = config
            override fun audioEncoder() = error("not used")
            override fun denoiser() = error("not used")
            override fun decoder(batch: Int) = pipelineDecoder(batch)
        },
        TimestepEmbeddingWeights(4, 2, FloatArray(8), FloatArray(2), FloatArray(4), FloatArray(2)),
        NoiseSource(1),
    ) { _, _ -> }

    private fun pipelineDecoder(batch: Int) = OnnxSessions.createSession(env, TinyOnnx.model(listOf("z"), mapOf("rgba8" to 2),
        listOf(Node("Reshape", listOf("z", "shape"), listOf("r")), Node("Cast", listOf("r"), listOf("rgba8"), mapOf("to" to 2L))),
        listOf(TinyOnnx.Int64Const("shape", longArrayOf(batch.toLong(), 1, 1, 4)))), SessionBuildTarget(null, null, false), OrtSession.SessionOptions())

    private fun rows(vararg values: Int) = FloatArray(values.size * 4) { values[it / 4].toFloat() }
    private val talkClip = Clip(rows(50, 51, 52, 53, 54, 55), 6)
    private val cache = FrameCache()

    private fun session(bridges: BridgeSource?) = AvatarStreamSession(
        pipeline, config, RingBuffer(4, 1, 1), 2, 8, WindowPerfTracker(), cache, { talkClip }, 6, bridges,
        { _: Any?, _: Any? -> }, { emptyList() }, {}, { 100 }, {}, 3, null, null, { _: Any? -> },
    )

    private fun snapshot(current: Int, clamp: Boolean = false) = PlaybackSnapshot(
        currentFrame = current, totalFrames = 6, introFrames = 2, clampToEnd = clamp,
        latents = rows(10, 11, 12, 13), latentRows = 4, smoothedLatents = null,
        introLatents = rows(1, 2), introSmoothed = null, sideChannel = null, auxChannel = null,
    )

    @Test
    fun aSwitchBridgeMeetsThePlayedFrameAndTheClipThenTheClipLoopsOnFromItsSuffix() {
        // The precomputed bridge is 3 rows: one window less the suffix row it lands on.
        val session = session { target, _, transition, _ -> if (target == 1 && transition == "talk") Clip(rows(90, 91, 92), 3) else null }
        val state = session.renderSwitchBridge(0, snapshot(3), null, SwitchRequest(1, "talk"), null)!!
        while (state.session.hasError()) Unit
        session.refreshFrame(1, false)
        session.mountClip(1, talkClip, state.texture, state.transform, {}, state.vertices, state.normals, true, 0L)
        val deadline = System.currentTimeMillis() + 10_000
        while (!cache.isCached(1) && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val source = session.frameSource as LatentSegmentRef
        fun frame(i: Int) = session.fetchFrame(source, i)!!.data[0].toInt()
        // The bridge starts on the frame played (frame 3: loop row 1) and ends on the clip's first row.
        assertEquals(listOf(11, 91, 50), (0..2).map(::frame))
        // After the bridge the clip plays on from its second row and loops.
        assertEquals(listOf(51, 55, 50), listOf(3, 7, 8).map(::frame))
        // Without a precomputed bridge for the request nothing is rendered.
        assertNull(session.renderSwitchBridge(0, snapshot(3), null, SwitchRequest(0, "idle"), null))
    }

    @Test
    fun aSpeechWindowIsRenderedAndItsSmoothedRowsAreDecodedAsTheStreamDrainsThem() {
        // Windows of 2 rows, 2 audio columns a row; the audio encoder and denoiser hand their inputs back.
        val speech = config.copy(windowSize = 2, motionFramesK = 0, audioDim = 2, audioEmbedDim = 2, condDim = 2, motionFramesEnabled = false)
        val engine = DiffusionPipeline(
            object : ModelSessions {
                override val manifest = speech
                override fun audioEncoder() = OnnxSessions.createSession(env, TinyOnnx.model(listOf("audio_seq", "mode_one_hot"), mapOf("audio_emb" to 1, "mode_cond" to 1),
                    listOf(Node("Identity", listOf("audio_seq"), listOf("audio_emb")), Node("Identity", listOf("mode_one_hot"), listOf("mode_cond")))), SessionBuildTarget(null, null, false), OrtSession.SessionOptions())
                override fun denoiser() = OnnxSessions.createSession(env, TinyOnnx.model(listOf("x_full", "t_emb", "audio_emb", "mode_cond"), mapOf("pred_x0" to 1),
                    listOf(Node("Identity", listOf("x_full"), listOf("pred_x0")))), SessionBuildTarget(null, null, false), OrtSession.SessionOptions())
                override fun decoder(batch: Int) = pipelineDecoder(batch)
            },
            TimestepEmbeddingWeights(4, 2, FloatArray(8) { 0.1f }, FloatArray(2), FloatArray(4) { 0.5f }, FloatArray(2)),
            NoiseSource(7),
        ) { _, _ -> }
        val generated = mutableListOf<Int>()
        val session = AvatarStreamSession(
            engine, speech, RingBuffer(4, 1, 2), 2, 8, WindowPerfTracker(), cache, { talkClip }, 6, null,
            { _: Any?, _: Any? -> }, { emptyList() }, {}, { 100 }, {}, 3, 1, null, { _: Any? -> },
        )
        val stream = session.renderSpeechStreamed(FloatArray(5 * 2) { it.toFloat() }, 5, 0, PrefixMode.NONE, null, null, null) { generated += it }

        // The first render covers one window; rendering a chunk (100 ms) is slower than playing it (83 ms), so 2 of 3 chunks go first.
        assertEquals(listOf(2), generated)
        assertEquals(2, stream.frameBudget)
        val window = session.renderedWindow!!
        assertTrue(window.streamed)
        // Its rows wait in the smoother until the stream drains them; then they are decoded.
        assertFalse(stream.hasError())
        stream.copyDecodedLatents()
        assertEquals(2, stream.clip.getLimit())
        assertTrue(stream.hasError())
        assertEquals(2, stream.clip.position)
        assertArrayEquals(window.latents.copyOf(8), window.decoded.copyOf(8), 0f)
        assertEquals(window.latents[0].toInt().toByte(), stream.clip.chunks[0]!!.data[0])
    }

    @Test
    fun theHistoryWindowLoopsPastTheIntroOrClampsAndReadsIntroRowsFromTheirOwnArray() {
        val session = session(null)
        // Frames 7..9 of 6 (2 intro frames + a 4-frame loop) wrap to loop frames 3..5, loop rows 1..3.
        assertArrayEquals(rows(11, 12, 13), session.buildWindow(snapshot(9), null, null)!!.latents, 0f)
        assertArrayEquals(rows(13, 13, 13), session.buildWindow(snapshot(9, clamp = true), null, null)!!.latents, 0f)
        // At frame 1 only 2 rows have played, both intro rows.
        val start = session.buildWindow(snapshot(1), null, null)!!
        assertEquals(2, start.rowCount)
        assertArrayEquals(rows(1, 2), start.latents, 0f)
        assertNull(session.buildWindow(null, null, null))
        assertEquals(PrefixMode.NONE, session.buildPrefix(null).first)
        val (mode, prefix) = session.buildPrefix(start)
        assertEquals(PrefixMode.MOTION_FRAMES, mode)
        assertArrayEquals(rows(1, 2), prefix!!.latents!!, 0f)
        // The anchors are the window's last two rows; the history its raw rows.
        val anchors = session.buildContext(session.buildWindow(snapshot(9), null, null), false)
        assertArrayEquals(rows(13), anchors.anchor!!, 0f)
        assertArrayEquals(rows(12), anchors.prevAnchor!!, 0f)
        assertArrayEquals(rows(11, 12, 13), anchors.history!!, 0f)
    }

    @Test
    fun playbackWaitsForAsManyChunksAsKeepItFromRunningDry() {
        // Rendering a chunk takes twice its playing time: of 5 chunks, 3 must be ready first.
        assertEquals(3, calculateSpanCount(200.0, 100.0, 10, 2, 4))
        assertEquals(2, calculateSpanCount(200.0, 100.0, 10, 2, 2))
        assertEquals(1, calculateSpanCount(50.0, 100.0, 10, 2, 4))
    }
}
