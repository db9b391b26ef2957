/*
 * Builds a MessageTranslateViewModel by hand over a LocalBackend and an in-memory Room database.
 * It checks that setting the source text makes one translate request in the stored native
 * language, and that the same text through LessonFeedbackUseCase then comes from its cache. The
 * init block wires the shared pieces once per test instance: analytics, login and request runner,
 * AppDataStore, the feedback gateway and use case, local chat data and audio, and playback. vm is
 * a factory, so each call makes a new view model over those pieces. stop signs out and closes the
 * backend and the database.
 */
package com.rentavo.presentation.features.chattranslate

import android.Manifest
import android.os.Looper
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LanguageCode
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.NativeLanguage
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import unnamed.PlaybackLog
import unnamed.StudentApi
import unnamed.TimeProvider

/** The translate screen: the message is translated into the learner's native language. */
@RunWith(RobolectricTestRunner::class)
class MessageTranslateViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The test sets its body as the response and reads its requests to count calls; each entry
     * starts with the method and path, as the assertions below show.
     */
    private val backend = LocalBackend()
    /**
     * allowMainThreadQueries lets Room calls that run on the main looper during idleUntil go
     * through instead of throwing Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    private val store: AppDataStore
    private val translate: LessonFeedbackUseCase
    /**
     * Held as a lambda so the view model is built inside the test, after the native language and
     * the response body have been set.
     */
    private val vm: () -> MessageTranslateViewModel

    init {
        // Robolectric's package info is given INTERNET among the requested permissions, so code
        // that checks the app's declared permissions finds it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state feature reports disabled, and the lambda argument throws "not used" if
        // this path ever calls it.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        val studentApi = backend.service(StudentApi::class.java)
        val gateway = ChatFeedbackGatewayImpl(studentApi, Base64FileStore(context), runner)
        // The use case keeps its own ConcurrentCacheImpl; translate is a field so the test can
        // call translateText on the same instance the view model holds, which is what lets the
        // second call find the cached answer.
        translate = LessonFeedbackUseCase(
            gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
            OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner), store,
        )
        val local = ChatLocalDataSource(
            db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
            ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(context), AudioFileNamer()),
            InstallReferrerListener(db), AudioFileNamer(),
        )
        // MessageAudioRepository reads through a network source on the same StudentApi as the
        // gateway and through the Room-backed local source.
        val audio = MessageAudioRepository(ChatNetworkDataSource(mutableMapOf(), CoroutineScope(Dispatchers.IO), studentApi, runner), local)
        // One ChatConfig serves wherever dispatchers are needed: playback, its preloader, the
        // audio sources and the view model.
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(
            context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
        )
        vm = {
            MessageTranslateViewModel(
                PlaybackSessionHolderFactory(playback, dispatchers), AudioSources(Base64FileStore(context), dispatchers),
                store, PracticeFeedbackUseCase(gateway), translate, analytics, audio,
            )
        }
        // Signs in last, after every dependency exists; the test expects user_id=u5 in the request
        // made while this sign-in holds.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    /**
     * Undoes init in turn: the sign-in, the LocalBackend and the Room database opened in its
     * initializer.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        db.close()
    }

    /**
     * Runs the main looper 50 ms of its clock at a time and checks done after each step, sleeping
     * 20 ms of real time so background threads can move on. After 500 rounds (10 s of real sleep)
     * it returns without failing, and the caller's assertions report what is still missing.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theMessageIsTranslatedIntoTheNativeLanguageOnceAndThenServedFromTheCache() {
        // Stored before the view model is built, so the request carries "de" and the playback
        // language below is German.
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("de", "German"))) }
        backend.body = """{"data":{"translation":"Wie geht's?"}}"""
        // Setting sourceText is the test's only trigger; translationState stays null until the
        // answer arrives.
        val model = vm().apply { sourceText = "How are you?" }
        idleUntil { model.translationState.value != null }
        assertEquals("Wie geht's?", model.translationState.value)
        // playbackFlow holds a LanguageCode built from the stored NativeLanguage; the name comes
        // first there, the code second, the reverse of NativeLanguage's order.
        assertEquals(LanguageCode("German", "de"), model.playbackFlow.value)
        assertEquals(1, backend.requests.size)
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("POST /translate_message?user_id=u5"))
        assertTrue(backend.requests.single(), backend.requests.single().contains("\"de\""))

        // The same text into the same language comes from the cache.
        assertEquals("Wie geht's?", runBlocking { translate.translateText("How are you?") }.getOrThrow())
        // Still one request: the call through translate gave the same text without reaching the
        // backend.
        assertEquals(1, backend.requests.size)
    }
}
