/*
 * Builds SplashViewModel over a real app-start use case whose parts run against an in-memory Room
 * database and a LocalBackend. Login always fails, and device config comes from a mutable field.
 * The clock handed to the view model is another field the test moves. The test first lets the
 * start fail, which shows the loader, reports "error" and timer ticks, and emits no navigation. It
 * then switches the config to success, advances the clock and retries, expecting navigation to
 * navInitial and a reported duration. stop halts the timer before closing the database, backend
 * and scope.
 */
package com.rentavo.presentation.ui.screens.onboarding.splash

import android.os.Looper
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.app.R
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.usecase.UpdateChatCacheUseCaseImpl
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IExistingUserLoginFeature
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.initial.GetAppStartDirectionUseCase
import com.rentavo.domain.usecase.initial.InitialiseUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.MediaSourceProvider
import unnamed.OnboardingApi
import unnamed.ScreenRecorder
import unnamed.TimeProvider

/** The splash: it asks where the app starts and goes there; a failed start offers retry, and the time shown is reported. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    /**
     * In-memory database that allows main-thread queries, since the looper is driven from the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    /**
     * Event names from the analytics lambda, which can run on another thread, so the list is
     * synchronized.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Read on every fetch, so changing it before the retry changes what the start sees.
     */
    private var config: Result<DeviceRemoteConfig> = Result.failure(IllegalStateException("offline"))
    /**
     * Clock handed to the view model; the test moves it from 1000 to 3500 before the retry.
     */
    private var now = 1_000L
    private val vm: SplashViewModel

    init {
        // Store from the domain tests' helper, shared by the onboarding and meta gateways below.
        val store = testStore()
        val deviceConfig = GetDeviceConfigUseCase(
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
            object : DeviceConfigSource { override suspend fun fetchDeviceRemoteConfig() = config },
            LoggerImpl(),
        )
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val onboarding = InitialiseUseCase(OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner))
        val chats = ChatLocalDataSource(db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
            ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(context), AudioFileNamer()),
            InstallReferrerListener(db), AudioFileNamer())
        // Login data always fails, so the start runs as signed out.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.failure<LoginData>(IllegalStateException("signed out"))
        }
        // The same onboarding use case fills two parameters, and the device config use case is
        // shared with screen recording.
        val start = GetAppStartDirectionUseCase(
            auth, UpdateChatCacheUseCaseImpl(chats), onboarding, deviceConfig,
            InitialiseUseCase(MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, runner)), onboarding,
            ScreenRecordingManager(GetScreenRecordingConfigUseCase(deviceConfig), CoroutineScope(Dispatchers.Unconfined), ScreenRecorder, LoggerImpl()),
            object : IExistingUserLoginFeature { override suspend fun isEnabled() = false },
            store, LoggerImpl(), ChatConfig(),
        )
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val preloader = MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig())
        // The clock lambda reads now at each call, so later changes to now reach the view model.
        vm = SplashViewModel(start, preloader, auth, analytics) { now }
    }

    /**
     * Stops the timer first so no tick runs against a closed database or backend.
     */
    @After fun stop() {
        vm.stopTimer()
        db.close()
        backend.close()
        scope.cancel()
    }

    /**
     * Steps the main looper 100 ms at a time until the condition holds or about 10 s of wall time
     * pass.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aFailedStartOffersRetryAndARetryGoesWhereTheStartSays() {
        // Starts the app-start check; with the config fetch failing, the loader stays and nothing
        // navigates.
        vm.onResume()
        // Events reach analytics on its own thread.
        idleUntil { vm.showLoader.value && !vm.navigating.value && "error" in sent && "splash_timer_tick" in sent }
        assertTrue(vm.showLoader.value)
        assertTrue(vm.navigationEvents.replayCache.isEmpty())
        assertTrue("error" in sent)
        // Each second on the splash is reported, counting from 0.
        assertTrue("splash_timer_tick" in sent)

        // The next config fetch succeeds, and the clock moves 2500 ms past its first value before
        // the retry.
        config = Result.success(DeviceRemoteConfig())
        now = 3_500L
        vm.onRetryClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() && "splash_duration" in sent }
        // The start's direction with a working config and no login.
        assertEquals(R.id.navInitial, vm.navigationEvents.replayCache.single().content.actionId)
        assertTrue("splash_duration" in sent)
        // The navigating flag is cleared once the direction has been emitted.
        assertFalse(vm.navigating.value)
    }
}
