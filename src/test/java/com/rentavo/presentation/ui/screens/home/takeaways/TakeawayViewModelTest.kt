/*
 * Builds a takeaway view model by hand from real gateways, use cases, recorder and player pieces
 * wired to a local backend, then drives it by setting its two id flows and posting a recorded
 * card. Each test sets the backend's body and status before a call, and reads back the requests it
 * received, kept as strings, for method, path and payload. The cache and the takeaway use case
 * share one coroutine scope, cancelled in stop together with the backend. The tests cover loading,
 * a card's upload result, the cache dropped after an upload, recovery from a failed load and the
 * saved flag.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.ImagePreloader
import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.impl.AudioRecorderFactory
import com.rentavo.audio.recording.impl.AudioRecordingImpl
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.TakeawayGateway
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.TranscriptionUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase
import com.rentavo.domain.usecase.takeaway.UploadTakeawayAudioRecordingUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.recorder.RecordingDelegate
import java.io.File
import java.time.Duration
import java.util.Base64
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.ByteSize
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.FillMissingWordsEntity
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.OnboardingApi
import unnamed.PlaybackLog
import unnamed.PlayerFactoryHolder
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker
import unnamed.ResultUiState
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The takeaway screen: the takeaway's practice cards, a card's recording uploaded and its result shown. */
@RunWith(RobolectricTestRunner::class)
class TakeawayViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Shared by the cache and the takeaway use case; cancelled in stop.
     */
    private val scope = CoroutineScope(Job())
    private val takeaways: LessonTakeawayUseCase
    private val vm: TakeawayViewModel
    /**
     * Three bytes written per test instance; the upload test expects their Base64, "AQID", in the
     * posted body.
     */
    private val recording = File(context.filesDir, "take.m4a").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    init {
        // Adds INTERNET to the app's requested permissions in the shadow package info, before the
        // analytics clients are built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Auth-state observing is turned off; the third argument throws if it is ever called.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // The TimeProvider object overrides nothing, so the cache runs on that interface's
        // defaults.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val gateway = TakeawayGateway(backend.service(LearningApi::class.java), runner, Base64FileStore(context))
        val feedback = ChatFeedbackGatewayImpl(backend.service(StudentApi::class.java), Base64FileStore(context), runner)
        val settings = GetSettingsInfoUseCase(UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
            backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, backend.service(SupportApi::class.java))
        val events = RecordingEventBus()
        // The recording settings are fixed values here, so no feature toggle is read.
        val recorder = RecordingDelegate(
            AudioRecordingImpl(context, AudioRecorderFactory(context, events, RecordingSectionTracker(store), ChatConfig()), events),
            RecordingSettingsProviderImpl(object : IAudioRecordingFeature {
                override suspend fun getSpeechDebounce() = 300.milliseconds
                override suspend fun getSilenceThreshold() = 800.milliseconds
                override suspend fun getVolumeSilenceThreshold() = 4
                override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
                override suspend fun getEnergyBasedVadMinRmsThreshold() = 1200
                override suspend fun getMinRecordingSizeBytes() = ByteSize(1)
                override suspend fun isRealtimeLeadingSilenceTrimEnabled() = false
                override suspend fun getRealtimeLeadingSilenceTrimBufferDuration() = 0.milliseconds
                override suspend fun isBluetoothMicAutoRoutingEnabled() = false
            }),
        )
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
        val players = PlaybackSessionHolderFactory(playback, ChatConfig())
        // Kept as a field, so tests can call the use case directly and watch the view model react
        // through it.
        takeaways = LessonTakeawayUseCase(gateway, cache, scope)
        vm = TakeawayViewModel(
            takeaways, recorder, players, AudioSources(Base64FileStore(context), ChatConfig()), PracticeFeedbackUseCase(feedback),
            UploadTakeawayAudioRecordingUseCase(gateway), context, analytics, store,
            LessonFeedbackUseCase(feedback, cache, OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner), store),
            context, PlayerFactoryHolder(players), TranscriptionUseCase(store, settings, ChatConfig()), PermissionsHandlerImpl(context, store),
            ImagePreloader(context), settings, GetPracticeInfoUseCase(user, cache, store), ChatConfig(),
        )
        // Signed in once per test instance; stop signs out again.
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        // Signs out first, then cancels the shared scope, then closes the backend.
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Up to 500 rounds, each advancing the main looper by 50 ms and sleeping 20 ms: at most 25 s
     * of looper time and 10 s of real sleep.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns quietly if the condition never holds, leaving the next assertion to report
            // the failure.
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The tip comes first in the cards list, so the fill-in card sits at position 1.
     */
    private val takeaway = """{"total_stars":1,"lesson_uuid":"l1","takeaway_id":"t1","type":"grammar","title":"Past simple",
        "cards":[{"type":"tip","title":"Tip"},{"type":"fill_missing_words","title":"Fill","practice_text":"I went home",
        "text_with_missing_words":"I ___ home","options":["went","go"]}]}"""

    private fun upload(practiceText: String) = """{"type":"fill_missing_words","title":"Fill","instructions":"",
        "practice_text":"$practiceText","blanks":[],"result":{"text":"Great","color":"#0f0","starred":true},
        "student_audio_url":"https://cdn/a.m4a","hint":"","starred":true}"""

    /**
     * The body is set before the ids, since setting the ids starts the fetch.
     */
    private fun load(): FillMissingWordsEntity {
        backend.body = takeaway
        // The first flow is the lesson id and the second the takeaway id, as the requested path
        // shows.
        vm.firstTextFlow.value = "l1"
        vm.secondTextFlow.value = "t1"
        idleUntil { vm.takeawayInfoFlow.value.cards.isNotEmpty() }
        // single() holds because the tip is dropped and only the fill-in card remains.
        return vm.takeawayInfoFlow.value.cards.single() as FillMissingWordsEntity
    }

    /**
     * Blocks until the upload call returns; the first test reads the updated card right after it,
     * with no idling.
     */
    private fun post(practiceText: String) = runBlocking {
        // Takeaway id comes before lesson id here, and 1 is the card's index from the loaded
        // takeaway.
        vm.postAudioRecordFromFillMissingCard("t1", "l1", 1, AudioRecord(AudioPath(recording.path)), practiceText)
    }

    @Test
    fun aRecordedCardTakesTheResultTheBackendGaveIt() {
        // Only the practised card kinds stay; the tip is left out.
        val card = load()
        // Index 1 because the tip held position 0 in the cards list.
        assertEquals("I ___ home" to 1, card.textWithMissingWords to card.index)
        // substringBefore drops the token part, leaving method and path.
        assertEquals("GET /students/u8/lessons/l1/takeaways/t1", backend.requests.single().substringBefore(" token="))

        backend.body = upload("I went home")
        post("I went home")
        val done = vm.takeawayInfoFlow.value.cards.single() as FillMissingWordsEntity
        assertEquals(ResultUiState("Great", "#0f0", true), done.result)
        assertEquals("https://cdn/a.m4a" to true, done.studentAudioUrl to done.starred)
        // The upload response has no options, so the card keeps those it was loaded with.
        assertEquals(card.options, done.options)
        val sent = backend.requests.last()
        assertTrue(sent.startsWith("POST /students/u8/lessons/l1/takeaways/t1/practice/fill_missing/1 "))
        // The blob is the Base64 of the file's bytes, here "AQID" for 1, 2, 3.
        assertTrue(sent.contains(""""audio_blob":"${Base64.getEncoder().encodeToString(recording.readBytes())}""""))
    }

    @Test
    fun anUploadDropsTheCachedTakeawayAFailureOrAnUnknownCardChangesNothing() {
        load()
        // Called with false as the third argument; the request count staying at 1 shows it was
        // served from the cache.
        runBlocking { takeaways.fetchTakeaway("l1", "t1", false) }
        assertEquals(1, backend.requests.size)

        backend.status = 500
        post("I went home")
        // A 500 on upload surfaces as an error event and leaves the card's result unset.
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        assertEquals(null, (vm.takeawayInfoFlow.value.cards.single() as FillMissingWordsEntity).result)

        // A result for a card the takeaway doesn't have leaves the screen.
        backend.status = 200
        backend.body = upload("Something else")
        post("Something else")
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        assertNotNull(vm.navigateBackEvents.replayCache.single())
        // The navigate-back event fires and the card is left unchanged.
        assertEquals(null, (vm.takeawayInfoFlow.value.cards.single() as FillMissingWordsEntity).result)

        // A matched result drops the cached takeaway: the next read fetches it again.
        backend.body = upload("I went home")
        post("I went home")
        // Counted after a matched upload; one more fetch must add exactly one request.
        val requests = backend.requests.size
        backend.body = takeaway
        runBlocking { takeaways.fetchTakeaway("l1", "t1", false) }
        assertEquals(requests + 1, backend.requests.size)
    }

    @Test
    fun aFailedLoadIsReportedAndTheNextTakeawayStillLoads() {
        // The first load fails, so the view model must recover on the next ids.
        backend.status = 500
        vm.firstTextFlow.value = "l1"
        vm.secondTextFlow.value = "t0"
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        // Checked after the error event, when firstFlagFlow is expected to read false.
        assertEquals(false, vm.firstFlagFlow.value)

        backend.status = 200
        // A failure for t0 doesn't stop the id flows; loading t1 still fills the title.
        load()
        assertEquals("Past simple", vm.takeawayInfoFlow.value.title)
    }

    @Test
    fun aSavedTakeawayIsFetchedAgainAndShownSaved() {
        load()
        assertEquals(false, vm.takeawayInfoFlow.value.isSaved)
        // Inserts is_saved right after total_stars, so the next fetch of the takeaway reports it
        // saved.
        backend.body = takeaway.replace("\"total_stars\":1", "\"total_stars\":1,\"is_saved\":true")
        // getOrThrow fails the test here if the save call fails.
        runBlocking { takeaways.putTakeawaySave("l1", "t1").getOrThrow() }
        // The view model is not touched; its flag changes only through the shared use case.
        idleUntil { vm.takeawayInfoFlow.value.isSaved }
        assertEquals(true, vm.takeawayInfoFlow.value.isSaved)
        // Index 1 shows the save came straight after the load's GET.
        assertEquals("POST /students/u8/lessons/l1/takeaways/t1/save", backend.requests[1].substringBefore(" token="))
    }
}
