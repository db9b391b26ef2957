/*
 * Builds SwitchingAvatarHandleFactory from the same concrete parts the DI wires, with an installed
 * model pack and a device that passes the checks, so the rolloutOn flag alone decides between the
 * viseme and ML avatars. setUp returns the factory together with the selection use case and the
 * viseme synchronizer. It takes a lambda that builds the ML session dependencies on demand. The
 * first test gets a viseme handle with ML off and shows it turns stale once ML is selected. The
 * second fakes the engine and checks that a successful ML prepare clears an earlier interruption
 * record and reports the recovery.
 */
package com.rentavo.avatar.integration.core.impl

import android.Manifest
import android.app.ActivityManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.app.avatar.AvatarModelSetProviderImpl
import com.rentavo.app.di.ModelPackResolver
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.integration.core.impl.selection.ActiveAvatarProvider
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl
import com.rentavo.avatar.integration.core.impl.selection.MlPrepareInFlight
import com.rentavo.avatar.integration.core.impl.selection.MlWorkGuard
import com.rentavo.avatar.integration.core.impl.selection.SelectAvatarKindUseCase
import com.rentavo.avatar.visemes.core.impl.FramesPointer
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IMlAvatarFeature
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import com.rentavo.dynamic_feature.ModelPack
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.io.File
import java.nio.file.Files
import java.util.Collections
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import unnamed.ActivityManagerProvider
import unnamed.AudioDecoder
import unnamed.AudioPlaybackDependencies
import unnamed.AudioStartEvent
import unnamed.AvatarEngineDeps
import unnamed.AvatarMlOverlay
import unnamed.BundledAssets
import unnamed.ChatConfig
import unnamed.ChatScope
import unnamed.CoroutineContextProvider
import unnamed.DecoderDefaults
import unnamed.DeviceInfoProvider
import unnamed.EngineHandle
import unnamed.FramesProvider
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.MlAvatarFallbackKeys
import unnamed.MlSessionDependencies
import unnamed.PlaybackLog
import unnamed.Preconditions2
import unnamed.ProcessState
import unnamed.StreamFrames
import unnamed.TimeProvider
import unnamed.VisemeFrameConverter
import unnamed.VisemeFrameLookup
import unnamed.VisemeRenderer
import unnamed.mlAvatarFallbackDataStore
import androidx.datastore.preferences.core.edit

@RunWith(RobolectricTestRunner::class)
class SwitchingAvatarHandleFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The fake feature toggle reads this on every isEnabled call, so flipping it mid-test changes
     * what is selected next.
     */
    private var rolloutOn = false

    /**
     * Collects analytics event names, and the list is synchronized because the analytics send from
     * their own thread.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    /**
     * A SupervisorJob with a handler that swallows errors, so a failing child coroutine neither
     * cancels the rest of the scope nor fails the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })
    private val chatScope: ChatScope = scope

    private class Setup(val factory: SwitchingAvatarHandleFactory, val select: SelectAvatarKindUseCase, val synchronizer: VisemesSynchronizerImpl)

    /** The factory as the DI builds it, with an installed model set, so only the rollout toggle decides. */
    private suspend fun setUp(ml: (AnalyticsImpl, PlaybackSessionManager) -> MlSessionDependencies): Setup {
        /**
         * Clears any fallback records other tests left in the DataStore, so no earlier
         * interruption or fallback sways the selection.
         */
        context.mlAvatarFallbackDataStore.edit { it.clear() }
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        /**
         * A 64-bit ABI and 6 GiB of RAM pass the device checks, and SelectAvatarKindUseCaseTest
         * shows 3 GiB or no 64-bit ABI being rejected.
         */
        ShadowBuild.setSupported64BitAbis(arrayOf("arm64-v8a"))
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L shl 30 })
        /**
         * Mixpanel is pointed at a loopback address, so its uploads stay on the machine.
         */
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        /**
         * The last lambda adds every event name to sent, which the second test polls.
         */
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })

        // The viseme side, as the DI builds AudioPlaybackDependencies.
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val appStore = AppDataStore(context, Json, analytics, ChatConfig())
        val pool = VisemesImagePool(VisemeBitmapDecoder(context, DrawableDecoder(context), features), GetVisemesCacheCapacityUseCase(appStore, LoggerImpl()))
        val synchronizer = VisemesSynchronizerImpl(context, FramesProvider(Json), VisemeFrameConverter(), FramesPointer(), VisemeFrameLookup(), pool, features, ChatConfig())
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
        val visemeDeps = AudioPlaybackDependencies(Provider { synchronizer }, SmoothTransitionUseCase(appStore, LoggerImpl()), playback, ChatConfig())

        /**
         * A fresh temp directory per setUp holds the model pack, and the resolver below maps
         * AVATAR_MODELS to it.
         */
        val packDir = Files.createTempDirectory("pack").toFile()
        installPack(packDir)
        val store = MlAvatarFallbackStoreImpl(context)
        val processes = ActivityManagerProvider(context)
        /**
         * Both clocks return 0, so time does not move for the prepare window or the recovery
         * provider.
         */
        val inFlight = MlPrepareInFlight(store, processes, { 0L }, ChatConfig(), Preconditions2())
        val recovery = ActiveAvatarProvider(store, inFlight, processes, { 0L }, ChatConfig(), analytics)
        val feature = object : IMlAvatarFeature {
            override suspend fun isEnabled() = rolloutOn
            override suspend fun mode() = IMlAvatarFeature.Mode.Normal
        }
        val resolver = ModelPackResolver({ mapOf(ModelPack.AVATAR_MODELS to packDir) }, context.filesDir, BundledAssets(context.assets))
        /**
         * Of this use case's inputs, only the toggle varies between the tests.
         */
        val select = SelectAvatarKindUseCase(feature, store, AvatarModelSetProviderImpl(resolver, ChatConfig()), DeviceInfoProvider(context), ProcessState(), recovery)
        val guard = MlWorkGuard(select, inFlight, ProcessState())
        /**
         * The ML and viseme dependencies each come through a Provider, so neither side is built
         * until the factory asks for it.
         */
        val factory = SwitchingAvatarHandleFactory(store, Provider { ml(analytics, playback) }, Provider { visemeDeps }, analytics, guard, recovery)
        return Setup(factory, select, synchronizer)
    }

    @Test(timeout = 30_000)
    fun withMlOffTheSurfaceGetsAVisemeHandleWhichGoesStaleOnceMlIsSelected() = runBlocking {
        // The ML lambda throws if it is called, so this test also checks that an ML-off handle
        // never builds the ML dependencies.
        val (factory, synchronizer) = setUp { _, _ -> error("the ML side is not asked for") }.let { it.factory to it.synchronizer }

        // createHandle runs concurrently because the viseme prepare waits until the synchronizer's
        // load job completes.
        val created = async { factory.createHandle(chatScope, AvatarSurface.Chat) }
        // The viseme session is prepared once the synchronizer's first batch is in.
        while (!created.isCompleted && !synchronizer.loopJob.isCompleted) {
            kotlinx.coroutines.delay(10)
            synchronizer.loopJob.complete(Unit)
        }
        // The !! fails the test if no handle is created.
        val handle = created.await()!!
        assertTrue(handle.session is VisemeAvatarSession)
        assertTrue(handle.renderer is VisemeRenderer)
        // With the rollout off, the handle matches the current selection and no ML placeholder is
        // offered.
        assertFalse(factory.isStale(handle))
        assertNull(factory.placeholderRes())

        // Once ML is selected, the viseme handle is stale and the ML placeholder is offered.
        rolloutOn = true
        // No new handle is created: isStale and placeholderRes see the flipped toggle on their
        // next call.
        assertTrue(factory.isStale(handle))
        assertEquals(R.drawable.avatar_ml_idle_placeholder, factory.placeholderRes())
        (handle.session as VisemeAvatarSession).stop()
        // Cancels the shared scope that every scope-taking part from setUp was handed.
        scope.cancel()
    }

    @Test(timeout = 30_000)
    fun anMlPrepareThatComesThroughEndsTheSetsInterruptionsAndReportsTheRecovery() = runBlocking {
        // A single-thread dispatcher given to AvatarEngineImpl. It owns a thread, so the test
        // closes it at the end.
        val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // An engine whose frame stays null, whose failure flow is empty and whose calls return at
        // once. AvatarEngineImpl gets it from its factory lambda.
        val engine = object : EngineHandle {
            override val frames = object : StreamFrames { override val latestFrame = MutableStateFlow<android.graphics.Bitmap?>(null) }
            override val failures = emptyFlow<ProducerFailure>()
            override fun start(mode: AvatarMode) = Unit
            override fun stop() = Unit
            override suspend fun speak(input: PreparedAudio, sampleRateHz: Long, usage: SpeechAudioUsage, onAudioStart: (AudioStartEvent) -> Unit) = object : SpeakResult {}
            override fun close() = Unit
        }
        // Hands the engine the shared scope's context, so its coroutines are cancelled with the
        // scope.
        val engineContext = object : CoroutineContextProvider { override fun getCoroutineContext() = scope.coroutineContext }
        // The ML side is built as the DI builds MlSessionDependencies, reusing the playback
        // manager from setUp so both sides share one.
        val setup = setUp { _, playback ->
            MlSessionDependencies(
                Provider { AvatarEngineDeps(AvatarEngineImpl(main, Dispatchers.IO) { engine }, engineContext) },
                CachedAudioUseCase(ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()), LoggerImpl()),
                Provider { AudioDecoder(DecoderDefaults) }, SonicSpeechStretcher(), playback, ChatConfig(),
            )
        }
        rolloutOn = true
        // Reads the installed set's id from the current selection, so the interruption record
        // below names the same set.
        val modelSetId = setup.select.peek()!!.modelSetId!!
        // An earlier prepare of this set was interrupted once.
        context.mlAvatarFallbackDataStore.edit {
            it[MlAvatarFallbackKeys.interruptModelSetKey] = modelSetId
            it[MlAvatarFallbackKeys.interruptCountKey] = 1
        }

        // No synchronizer step is needed here, since this handle is for the ML avatar.
        val handle = setup.factory.createHandle(chatScope, AvatarSurface.Chat)!!

        // An AvatarMlOverlay renderer shows the factory chose the ML side.
        assertTrue(handle.renderer is AvatarMlOverlay)
        // The analytics send on their own thread.
        withTimeoutOrNull(10_000) { while ("avatar_ml_recovered" !in sent) kotlinx.coroutines.delay(10) }
        assertTrue(sent.contains("avatar_ml_recovered"))
        // A successful prepare removes the interruption count rather than leaving it at some
        // value.
        assertNull(context.mlAvatarFallbackDataStore.data.first()[MlAvatarFallbackKeys.interruptCountKey])
        (handle.session as MlAvatarSession).stop()
        scope.cancel()
        // Closing the dispatcher shuts down its executor thread.
        main.close()
    }

    /**
     * Writes a model pack: export metadata plus one file for each name in the list, including the
     * two ONNX files that the metadata's models entry names.
     */
    private fun installPack(packDir: File) {
        // The directory name, joined with exported_at, forms the model set id seen in
        // SelectAvatarKindUseCaseTest.
        val dir = File(packDir, "models/models_alpha_512x832_16").apply { mkdirs() }
        File(dir, "export_metadata.json").writeText(
            """{"window_size":16,"batch_size":1,"motion_frames_k":2,"whisper_seq_len":10,"latent_dim":4,"audio_dim":4,
            "audio_embed_dim":4,"cond_dim":4,"gru_hidden":4,"gru_layers":1,"num_ssl_layers":1,"time_embed_dim":4,
            "model_type":"diffusion","num_modes":1,"mode_names":["talk"],"uses_blink_pose":false,"audio_encoder_type":"whisper",
            "motion_frames_enabled":true,"diffusion":{"type":"ddim","numTimesteps":4,"schedule":"linear","predictionType":"eps","dataScale":1.0},
            "models":{"denoise_step":"denoise.onnx","face_decoder":"face.onnx"},"exported_at":"2025-06-01"}""",
        )
        for (name in listOf("time_proj.npz", "whisper_mel_filters.bin", "silent_ssl_features.bin", "speaking_ssl_features.bin", "denoise.onnx", "face.onnx")) {
            // One byte is enough for each file to exist and be non-empty.
            File(dir, name).writeBytes(byteArrayOf(1))
        }
    }
}
