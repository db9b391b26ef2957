/*
 * Builds HowToSayViewModel by hand over a LocalBackend, the recording stack on Robolectric's audio
 * and codec shadows, and a fake HowToSayTurn, then drives the sheet from typed text to a sent
 * turn. init wires the dependencies once per test instance, signs in, stores German as the native
 * language along with its say-in-English text, and sets the backend's response to the English
 * translation. translated brings a new view model to TranslationSuccess. The two tests then take
 * the two send paths: with a transport that does not record, the sheet records the audio and emits
 * a turn on turnEvents; with one that records, the sheet calls the transport's start and finish.
 */
package com.rentavo.presentation.features.how_to_say

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.impl.AudioRecorderFactory
import com.rentavo.audio.recording.impl.AudioRecordingImpl
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.recorder.RecordingDelegate
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import unnamed.AudioFileNamer
import unnamed.ByteSize
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.HowToSayTurn
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.NativeLanguage
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import unnamed.PlaybackLog
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker
import unnamed.SayInEnglishNativeTexts
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TranslationIdle
import unnamed.TranslationSuccess
import unnamed.UserConfiguration

/**
 * The How to Say sheet: what the learner types in their language is translated to English, and the
 * translation is sent as their turn, with the recording they make of it, or by the chat's transport.
 */
@RunWith(RobolectricTestRunner::class)
class HowToSayViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store: AppDataStore
    /**
     * Factory taking the transport, so each test chooses whether the turn is recorded by the
     * transport or by the sheet.
     */
    private val vm: (HowToSayTurn) -> HowToSayViewModel

    /** The chat's transport turn, as the sheet drives it. */
    private class Transport(val records: Boolean) : HowToSayTurn {
        /**
         * Keeps each call in order, with finish's argument, so a test can check the exact sequence
         * the view model drove.
         */
        val calls = mutableListOf<String>()
        override suspend fun start(): Result<Unit> = Result.success(Unit).also { calls += "start" }
        override suspend fun finish(service: String): Result<Unit> = Result.success(Unit).also { calls += "finish $service" }
        override suspend fun cancel() { calls += "cancel" }
        override fun release() {}
        /**
         * records is what the two tests vary: false in the test where the sheet's own recording
         * goes with the turn, true in the test where the transport is started and finished.
         */
        override suspend fun isTransportRecorded() = records
    }

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // One gateway serves both the translate use case and PracticeFeedbackUseCase in the view
        // model, and both reach the same LocalBackend.
        val gateway = ChatFeedbackGatewayImpl(backend.service(StudentApi::class.java), Base64FileStore(context), runner)
        val translate = LessonFeedbackUseCase(
            gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
            OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner), store,
        )
        val users = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            runner, { analytics }, backend.service(SupportApi::class.java),
        )
        // The language manager and its use cases read the same AppDataStore the init block writes
        // the native language and the remote config into.
        val languages = AppLanguagesManager(
            store, users, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, users),
        )
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(
            context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
        )
        // Registers an AAC encoder with Robolectric's MediaCodec shadow that copies each input
        // buffer to the output, so the recorder's encoding step has a codec to open and the
        // recorded bytes reach the file.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        // The same bus instance is given to both AudioRecorderFactory and AudioRecordingImpl.
        val events = RecordingEventBus()
        // Only the recorder factory gets a ChatConfig with three Unconfined dispatchers; playback,
        // the audio sources and the view model use the default ChatConfig.
        val recorder = RecordingDelegate(
            AudioRecordingImpl(context, AudioRecorderFactory(context, events, RecordingSectionTracker(store),
                ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)), events),
            RecordingSettingsProviderImpl(object : IAudioRecordingFeature {
                // Fixed recording settings: energy-based voice detection with a 1200 RMS floor,
                // 800 ms of silence to end speech, a one-byte minimum size, and no leading-silence
                // trim or Bluetooth routing, so even a short recording is kept.
                override suspend fun getSpeechDebounce(): kotlin.time.Duration = 300.milliseconds
                override suspend fun getSilenceThreshold(): kotlin.time.Duration = 800.milliseconds
                override suspend fun getVolumeSilenceThreshold() = 4
                override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
                override suspend fun getEnergyBasedVadMinRmsThreshold() = 1200
                override suspend fun getMinRecordingSizeBytes() = ByteSize(1)
                override suspend fun isRealtimeLeadingSilenceTrimEnabled() = false
                override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): kotlin.time.Duration = 0.milliseconds
                override suspend fun isBluetoothMicAutoRoutingEnabled() = false
            }),
        )
        // Every view model shares the recorder, playback, translate use case, language manager and
        // store built above; only the transport differs per test.
        vm = { transport ->
            HowToSayViewModel(
                recorder, PlaybackSessionHolderFactory(playback, dispatchers), AudioSources(Base64FileStore(context), dispatchers),
                PracticeFeedbackUseCase(gateway), translate, languages, store, analytics, PermissionsHandlerImpl(context, store),
                context, transport,
            )
        }
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        // Written before any view model exists: translated expects the sheet's first state to
        // carry the German say-in-English text, looked up under the code "de".
        runBlocking {
            store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("de", "German")))
            store.updateUserRemoteConfigInfo(
                UserConfiguration.Default.copy(sayInEnglishNativeTexts = SayInEnglishNativeTexts(mapOf("de" to "Sag es auf Englisch"))),
            )
        }
        // In both tests the backend answers the translate request with this body, the English for
        // the typed German.
        backend.body = """{"data":{"translation":"How are you?"}}"""
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Same polling as the other view-model tests: 50 ms of main-looper time, a check, then 20 ms
     * of real sleep, for at most 500 rounds, returning without failing when time runs out.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The sheet opens on the configured text, then translates what was typed. */
    private fun translated(transport: HowToSayTurn): HowToSayViewModel = vm(transport).apply {
        // First waits for the state to leave the plain TranslationIdle(), as the configured text
        // arrives only after construction.
        idleUntil { translationFlow.value != TranslationIdle() }
        assertEquals(TranslationIdle("Sag es auf Englisch"), translationFlow.value)
        // Typing only updates the transcript; onSendInputClick is what sends it to be translated.
        onTranscriptUpdate("Wie geht's?")
        onSendInputClick()
        idleUntil { translationFlow.value is TranslationSuccess }
        assertEquals(TranslationSuccess("Wie geht's?", "How are you?"), translationFlow.value)
    }

    @Test
    fun theTranslationIsSentWithTheRecordingMadeOfIt() {
        // Counts the microphone reads, so the test can wait for a known amount of sound before
        // stopping.
        val reads = java.util.concurrent.atomic.AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(30)
                reads.incrementAndGet()
                // Each read fills the whole requested range with one value, 8000; a constant
                // signal's RMS equals that value, well above the 1200 floor set above, so the
                // detector hears steady speech rather than silence.
                audioData.fill(8000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        val model = translated(Transport(records = false))
        // Subscribes before recording starts, on an Unconfined scope, so the first turn the model
        // emits is caught however soon it comes.
        val sent = CoroutineScope(Dispatchers.Unconfined).async { model.turnEvents.first() }
        model.onRecordStarted()
        // Waits until the model reports recording and its pendingJob has completed, so the reads
        // counted from here belong to this recording.
        idleUntil { model.isRecordingFlow.value && model.pendingJob?.isCompleted == true }
        // About 400 ms of sound: thirteen reads, waited for up to 10 s on a loaded machine.
        val heard = reads.get() + 13
        // Reads advance in real time through Thread.sleep, so the deadline uses the wall clock
        // rather than the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (reads.get() < heard && System.currentTimeMillis() < end) Thread.sleep(10)
        // Stopping ends the recording and lets the view model send the translation with the
        // recorded audio.
        model.onRecordStopped()
        idleUntil { sent.isCompleted }
        assertTrue(sent.isCompleted)
        val turn = runBlocking { sent.await() }
        assertEquals("How are you?", turn.text)
        // The turn names the recorded file; a non-empty file shows the encoder wrote the sound.
        assertTrue(java.io.File(turn.audio!!.audioPath.path).length() > 0)
    }

    @Test
    fun aTurnTheTransportRecordsIsFinishedWithTheTranslation() {
        val transport = Transport(records = true)
        val model = translated(transport)
        model.onRecordStarted()
        model.onRecordStopped()
        // Waits until two calls are recorded, as they may land after onRecordStopped returns.
        idleUntil { transport.calls.size == 2 }
        // Exactly start, then finish with the translated text: no cancel came between them.
        assertEquals(listOf("start", "finish How are you?"), transport.calls)
    }
}
