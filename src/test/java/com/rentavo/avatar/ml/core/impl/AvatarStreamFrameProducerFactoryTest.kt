/*
 * Checks how AvatarStreamFrameProducerFactory copies the model set bundled in the app's assets
 * into files storage before loading it. bundle writes the given files into a temporary APK and
 * opens it through an AssetManager. factory wires the producer factory with that bundle and a pack
 * map, which is either null or supplied by the test. One directory is reused across three create
 * calls, so each step starts from what the previous one left. create throws
 * UnsupportedOperationException once the models load, which the test takes as its sign that
 * provisioning ran, and it returns null when installed packs hold no complete set.
 */
package com.rentavo.avatar.ml.core.impl

import android.content.res.AssetManager
import com.rentavo.app.di.ModelPackResolver
import com.rentavo.avatar.ml.core.impl.session.MlSession
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AvatarEngineConfig
import unnamed.AvatarEnvironment
import unnamed.AvatarRuntimeConfig
import unnamed.BundledAssets
import unnamed.DiffusionConfig
import unnamed.ExportMetadata
import unnamed.ExportModels
import unnamed.ProviderHolder
import unnamed.SessionConfig
import unnamed.TimedValueStore

@RunWith(RobolectricTestRunner::class)
class AvatarStreamFrameProducerFactoryTest {
    /**
     * This runs once per test instance, so each test gets its own empty temporary directory.
     */
    private val context = RuntimeEnvironment.getApplication().apply {
        // A device always has a native library directory (here without NPU plugins); Robolectric sets none.
        applicationInfo.nativeLibraryDir = Files.createTempDirectory("lib").toString()
    }

    /**
     * Only exportedAt varies, so two calls give metadata for two exports of the same set; the
     * model names match the files bundled below.
     */
    private fun metadata(exportedAt: String) = Json.encodeToString(
        ExportMetadata.serializer(),
        ExportMetadata(
            windowSize = 2, batchSize = 1, motionFramesK = 0, whisperSeqLen = 0, latentDim = 4, audioDim = 2,
            audioEmbedDim = 2, condDim = 2, gruHidden = 0, gruLayers = 0, numSslLayers = 1, timeEmbedDim = 4,
            modelType = "test", numModes = 2, modeNames = listOf("talk", "listen"), usesBlinkPose = false,
            audioEncoderType = "test", motionFramesEnabled = false,
            diffusion = DiffusionConfig("ddim", 1000, "linear", "x_start", 1.0),
            models = ExportModels(embedAudio = "embed.onnx", denoiseStep = "denoise.onnx", faceDecoder = "decoder.onnx"),
            exportedAt = exportedAt,
        ),
    ).toByteArray()

    /** The app's assets as an APK holding [files] under the bundled model set's directory. */
    private fun bundle(files: Map<String, ByteArray>): BundledAssets {
        val apk = Files.createTempFile("bundle", ".apk").toFile()
        ZipOutputStream(apk.outputStream()).use { zip ->
            for ((name, bytes) in files) {
                zip.putNextEntry(ZipEntry("assets/models/models_alpha_512x832_16/$name"))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        // The no-argument constructor and addAssetPath are reached by reflection; adding the zip
        // makes its assets/ entries readable through this AssetManager.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return BundledAssets(assets)
    }

    private fun factory(assets: BundledAssets, packs: Map<com.rentavo.dynamic_feature.ModelPack, File>?) =
        AvatarStreamFrameProducerFactory(
            AvatarEnvironment(context, AvatarRuntimeConfig.DEFAULT, ModelPackResolver({ packs }, context.filesDir, assets)),
            MlSession(SessionConfig(), Dispatchers.IO),
            TimedValueStore(context.getSharedPreferences("decode_costs", 0), "decode"),
            AvatarEngineConfig(),
            ProviderHolder(null),
        )

    @Test
    fun theBundledModelSetIsProvisionedAgainWhenItsExportOrFileSizesChanged() {
        // Each file has its own fill byte and the ONNX files are 16 bytes, so content and size
        // checks can both tell a stale copy from a fresh one.
        val files = mapOf(
            "export_metadata.json" to metadata("2024-06-01"),
            "time_proj.npz" to ByteArray(8) { 1 },
            "whisper_mel_filters.bin" to ByteArray(8) { 2 },
            "silent_ssl_features.bin" to ByteArray(8) { 3 },
            "speaking_ssl_features.bin" to ByteArray(8) { 4 },
            "embed.onnx" to ByteArray(16) { 5 },
            "denoise.onnx" to ByteArray(16) { 6 },
            "decoder.onnx" to ByteArray(16) { 7 },
        )
        val assets = bundle(files)
        val dir = File(context.filesDir, "models/models_alpha_512x832_16")

        // A set provisioned from an older export is dropped with what it held, then copied anew.
        dir.mkdirs()
        File(dir, "export_metadata.json").writeBytes(metadata("2024-01-01"))
        File(dir, "old_decoder.onnx").writeBytes(ByteArray(4))
        // The models are loaded; with no frame engine in this build, no stream session is made.
        assertThrows(UnsupportedOperationException::class.java) { factory(assets, null).create() }
        // A file the bundle does not hold is gone, so the old set was removed rather than
        // overwritten.
        assertFalse(File(dir, "old_decoder.onnx").exists())
        for ((name, bytes) in files) assertArrayEquals(name, bytes, File(dir, name).readBytes())

        // A provisioned file whose size differs from the bundled one is copied again.
        File(dir, "decoder.onnx").writeBytes(ByteArray(3))
        assertThrows(UnsupportedOperationException::class.java) { factory(assets, null).create() }
        // The 3-byte copy differed from the bundled 16 bytes, so it was replaced.
        assertEquals(16L, File(dir, "decoder.onnx").length())

        // Installed packs without a complete set give no model set.
        val pack = Files.createTempDirectory("pack").toFile()
        // The pack directory is empty; with a pack map given, create yields no producer instead of
        // throwing.
        assertNull(factory(assets, mapOf(com.rentavo.dynamic_feature.ModelPack.AVATAR_MODELS to pack)).create())
    }
}
