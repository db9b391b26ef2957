/*
 * Drives ModelRunnerLoader over a temporary model set, read through a file-backed ModelStore, with
 * ONNX Runtime available and a LiteRT backend that reports itself not ready. The metadata asks for
 * LiteRT on the GPU for the audio embedding model. The loader therefore has to plan that model,
 * record why LiteRT declined, and fall back to ONNX Runtime on XNNPACK or CPU. The second test
 * names an ONNX file the set lacks and checks that the failure carries the LiteRT reason.
 */
package unnamed

import ai.onnxruntime.OrtEnvironment
import com.rentavo.avatar.ml.TinyOnnx
import com.rentavo.avatar.ml.runtime.api.AvatarModel
import com.rentavo.avatar.ml.runtime.api.ComputeBackend
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.avatar.ml.runtime.api.ModelKey
import java.io.File
import java.nio.FloatBuffer
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A model set of one ONNX model (y = x + x) in a directory, with a LiteRT backend that can't start. */
class ModelRunnerLoaderTest {
    /**
     * Writes a graph that adds its input to itself, a one-byte LiteRT file that is never loaded
     * here, and a two-byte playback artifact.
     */
    private val dir: File = Files.createTempDirectory("modelset").toFile().apply {
        resolve("embed.onnx").writeBytes(TinyOnnx.model(listOf("x"), mapOf("y" to 1), listOf(TinyOnnx.Node("Add", listOf("x", "x"), listOf("y")))))
        resolve("embed.tflite").writeBytes(byteArrayOf(1))
        resolve("idle.bin").writeBytes(byteArrayOf(5, 6))
    }

    private val store = object : ModelStore {
        // Files absent from the directory read as null, which is what makes missing.onnx below
        // unavailable.
        override fun getFilePath(filename: String) = dir.resolve(filename).takeIf { it.isFile }?.absolutePath
        override fun readBytes(filename: String) = dir.resolve(filename).takeIf { it.isFile }?.readBytes()
    }

    /**
     * Reports not ready, with a reason. Each model-building call throws if reached, and
     * introspection and NPU queries return null.
     */
    private val noLiteRt = object : CompiledModelBackend {
        override val name = "litert"
        override val isReady = false
        override val errorMessage = "no native runtime"
        override fun createCompiledModel(model: ModelContract, file: File, options: InferenceOptions, provider: ExecutionProvider, numThreads: Int?) = error("not ready")
        override fun createModel(file: File, options: InferenceOptions, provider: ExecutionProvider, numThreads: Int?) = error("not ready")
        override fun introspect(file: File): InferenceOptions? = null
        override fun npuRuntime(): File? = null
        override fun auditNpuCompile(): Boolean? = null
        override fun findNpuCachedFile(file: File): File? = null
        override fun close() = Unit
    }

    /**
     * litertModels maps embed_audio to the LiteRT file, and playbacks maps idle to idle.bin. The
     * provider set keeps its insertion order, LiteRT GPU, then XNNPACK, then CPU, and LiteRT GPU
     * is asked for the audio embedding model.
     */
    private fun loader(models: ExportModels) = ModelRunnerLoader(
        ExportMetadata(
            windowSize = 2, batchSize = 1, motionFramesK = 0, whisperSeqLen = 0, latentDim = 4, audioDim = 2,
            audioEmbedDim = 2, condDim = 2, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
            modelType = "test", numModes = 2, modeNames = listOf("talk", "listen"), usesBlinkPose = false,
            audioEncoderType = "test", motionFramesEnabled = false,
            diffusion = DiffusionConfig("ddim", 1000, "linear", "x_start", 1.0),
            models = models, litertModels = mapOf("embed_audio" to "embed.tflite"), playbacks = mapOf("idle" to "idle.bin"),
        ),
        store,
        linkedSetOf(ExecutionProvider.LITERT_GPU, ExecutionProvider.XNNPACK, ExecutionProvider.CPU),
        mapOf(ModelKey.EMBED_AUDIO to ExecutionProvider.LITERT_GPU),
        emptyMap(),
        InferenceRuntimes(OrtEnvironment.getEnvironment(), noLiteRt),
        null,
        null,
        null,
    )

    @Test
    fun aModelLiteRtDeclinesIsBuiltOnOnnxRuntime() {
        val loader = loader(ExportModels(embedAudio = "embed.onnx"))

        // There is no primary plan because LiteRT is not ready; the secondary text carries the
        // backend's errorMessage.
        val plan = loader.planLiteRt("embed_audio", ModelKey.EMBED_AUDIO)
        assertNull(plan.primary)
        assertTrue(plan.secondary!!.contains("LiteRT environment unavailable: no native runtime"))

        // The diffusion pipeline's audio encoder: built once, on ORT.
        val runner = loader.audioEncoder()
        // Asking again returns the runner already built.
        assertSame(runner, loader.audioEncoder())
        // Input [1, 2] of shape [2]; y = x + x gives [2, 4].
        val out = runner.run(mapOf("x" to OnnxTensor2(FloatBuffer.wrap(floatArrayOf(1f, 2f)), longArrayOf(2), null)))["y"]!!
        // duplicate reads the values without moving the output buffer's position.
        val values = FloatArray(2).also { out.buffer.duplicate().get(it) }
        assertArrayEquals(floatArrayOf(2f, 4f), values, 0f)
        // The recorded plan names the ONNX Runtime provider actually used.
        assertTrue(loader.snapshotPlans().getValue("embed_audio").provider in setOf("xnnpack", "cpu"))
        assertEquals(ComputeBackend.CPU, loader.resolveComputeBackend())
        // "idle" resolves through playbacks to the bytes of idle.bin.
        assertArrayEquals(byteArrayOf(5, 6), loader.readArtifactBytes("idle"))
        loader.close()
    }

    @Test
    fun aModelTheSetDoesNotShipFailsWithWhyLiteRtDeclined() {
        val loader = loader(ExportModels(embedAudio = "missing.onnx"))

        val failure = assertThrows(IllegalStateException::class.java) {
            loader.loadSession(AvatarModel.EMBED_AUDIO, null, "LiteRT environment unavailable")
        }
        // The message names both the file the set lacks and the LiteRT reason passed in.
        assertTrue(failure.message!!.contains("does not ship missing.onnx"))
        assertTrue(failure.message!!.contains("declined: LiteRT environment unavailable"))
        // An artifact key that is absent from playbacks reads as null rather than throwing.
        assertNull(loader.readArtifactBytes("unknown"))
    }
}
