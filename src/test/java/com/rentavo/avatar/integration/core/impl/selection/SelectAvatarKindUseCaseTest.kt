/*
 * Runs SelectAvatarKindUseCase against a real fallback store, model pack resolver and device info,
 * with the device shaped through Robolectric shadows. The first test moves from no pack to an
 * installed pack and then to a process fallback. The second shows that the device checks reject
 * before the models are looked at, and that the pack policy, peek and fetchRejection report the
 * same gates. useCase() builds the whole chain again on each call, while the store, processState,
 * rolloutOn and the pack directory are shared fields.
 */
package com.rentavo.avatar.integration.core.impl.selection

import unnamed.mlAvatarFallbackDataStore
import androidx.datastore.preferences.core.edit
import android.app.ActivityManager
import com.rentavo.app.avatar.AvatarModelSetProviderImpl
import com.rentavo.app.di.ModelPackResolver
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.domain.feature_toggles.IMlAvatarFeature
import com.rentavo.dynamic_feature.ModelPack
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import unnamed.ActivityManagerProvider
import unnamed.BundledAssets
import unnamed.ChatConfig
import unnamed.DeviceInfoProvider
import unnamed.Preconditions2
import unnamed.ProcessState

@RunWith(RobolectricTestRunner::class)
class SelectAvatarKindUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()

    // The fallback store's DataStore lives for the whole test run: each test starts from an empty one.
    init { runBlocking { context.mlAvatarFallbackDataStore.edit { it.clear() } } }
    /**
     * Empty until installPack runs, so selections made earlier find no models.
     */
    private val packDir = Files.createTempDirectory("pack").toFile()

    /** An installed model pack with its metadata and every file the metadata names. */
    private fun installPack() {
        // The directory name and the metadata's exported_at together form the model set id
        // asserted in the first test.
        val dir = File(packDir, "models/models_alpha_512x832_16").apply { mkdirs() }
        File(dir, "export_metadata.json").writeText(
            """{"window_size":16,"batch_size":1,"motion_frames_k":2,"whisper_seq_len":10,"latent_dim":4,"audio_dim":4,
            "audio_embed_dim":4,"cond_dim":4,"gru_hidden":4,"gru_layers":1,"num_ssl_layers":1,"time_embed_dim":4,
            "model_type":"diffusion","num_modes":1,"mode_names":["talk"],"uses_blink_pose":false,"audio_encoder_type":"whisper",
            "motion_frames_enabled":true,"diffusion":{"type":"ddim","numTimesteps":4,"schedule":"linear","predictionType":"eps","dataScale":1.0},
            "models":{"denoise_step":"denoise.onnx","face_decoder":"face.onnx"},"exported_at":"2025-06-01"}""",
        )
        // One byte per file, so each one exists and is non-empty.
        for (name in listOf("time_proj.npz", "whisper_mel_filters.bin", "silent_ssl_features.bin", "speaking_ssl_features.bin", "denoise.onnx", "face.onnx")) {
            File(dir, name).writeBytes(byteArrayOf(1))
        }
    }

    private val store = MlAvatarFallbackStoreImpl(context)
    /**
     * Shared across useCase() calls, and setting its flag forces ProcessFallback.
     */
    private val processState = ProcessState()
    private var rolloutOn = true

    private fun useCase(): SelectAvatarKindUseCase {
        val feature = object : IMlAvatarFeature {
            override suspend fun isEnabled() = rolloutOn
            override suspend fun mode() = IMlAvatarFeature.Mode.Normal
        }
        val resolver = ModelPackResolver({ mapOf(ModelPack.AVATAR_MODELS to packDir) }, context.filesDir, BundledAssets(context.assets))
        val processes = ActivityManagerProvider(context)
        // A clock fixed at 0 for the prepare window and the recovery provider.
        val inFlight = MlPrepareInFlight(store, processes, { 0L }, ChatConfig(), Preconditions2())
        val recovery = ActiveAvatarProvider(store, inFlight, processes, { 0L }, ChatConfig(), analytics)
        return SelectAvatarKindUseCase(feature, store, AvatarModelSetProviderImpl(resolver, ChatConfig()), DeviceInfoProvider(context), processState, recovery)
    }

    /**
     * Built on first use, and its last lambda drops every event.
     */
    private val analytics by lazy {
        val mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, "test-token", false)
        com.rentavo.analytics.impl.AnalyticsImpl({ mixpanel }, com.google.firebase.analytics.FirebaseAnalytics.getInstance(context), { "device-1" },
            com.rentavo.analytics.impl.AppsFlyerConfig(context, com.appsflyer.AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
    }

    /**
     * Sets the total memory the device reports through ActivityManager.
     */
    private fun setRam(bytes: Long) {
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = bytes })
    }

    @Test
    fun anInstalledModelSetOnACapableDevicePicksTheMlAvatarElseVisemesWithTheReason() = runBlocking {
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        setRam(6L shl 30)
        // 6 GiB and arm64 pass, but with no pack installed yet the result is visemes,
        // ModelsNotReady and no set id.
        assertEquals(AvatarSelection(AvatarKind.Visemes, AvatarSelectionReason.ModelsNotReady, null), useCase()(AvatarSurface.Chat))
        installPack()
        // After installPack, the same device selects ML with GatePass.
        val ml = AvatarSelection(AvatarKind.Ml, AvatarSelectionReason.GatePass, "models_alpha_512x832_16@2025-06-01")
        assertEquals(ml, useCase()(AvatarSurface.Chat))

        processState.flag.set(true)
        // The set flag wins over a passing gate.
        assertEquals(AvatarSelectionReason.ProcessFallback, useCase()(AvatarSurface.Chat)!!.reason)
    }

    @Test
    fun capabilityRejectionsComeBeforeTheModelsAndStopThePackFetch() = runBlocking {
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        // 3 GiB is rejected as DeviceRam even though no pack is installed, so RAM is checked
        // before the models.
        setRam(3L shl 30)
        assertEquals(AvatarSelectionReason.DeviceRam, useCase()(AvatarSurface.Chat)!!.reason)
        setRam(6L shl 30)
        ShadowBuild.setSupported64BitAbis(arrayOf())
        // With RAM back at 6 GiB and no 64-bit ABI, peek reports DeviceAbi.
        assertEquals(AvatarSelectionReason.DeviceAbi, useCase().peek()!!.reason)
        rolloutOn = false
        val policy = AvatarModelPackPolicyImpl(useCase())
        // With the rollout off, the policy does not fetch the pack, and fetchRejection names
        // RolloutDisabled even though the ABI check would also fail.
        assertFalse(policy.shouldFetch())
        assertEquals(AvatarSelectionReason.RolloutDisabled, useCase().fetchRejection())
    }
}
