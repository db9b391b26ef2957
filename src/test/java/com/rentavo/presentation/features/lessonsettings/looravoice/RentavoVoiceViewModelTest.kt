/*
 * Checks the tutor voice view model over a local backend, with the settings use case and gateway
 * built by hand. Playback comes from a real `PlaybackSessionManager` wrapped in a holder factory.
 * Each test sets the backend body, calls `updateItems` and polls the main looper until voices
 * appear. One test then picks a voice, leaves the screen, and checks that the save request was the
 * first request after the list loaded.
 */
package com.rentavo.presentation.features.lessonsettings.looravoice

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.SupportApi
import unnamed.TimeProvider

/** The tutor's voice screen: the voices of the learner's English, the pick saved on leaving. */
@RunWith(RobolectricTestRunner::class)
class RentavoVoiceViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val vm: RentavoVoiceViewModel

    init {
        // Adds the internet permission to Robolectric's package info for this app before the
        // playback parts below are built.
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
        // Carries user requests through the login provider; with auth observing off, the throwing
        // lambda above must stay unused.
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        // Both APIs are served by the local backend, so its `body` answers the settings request
        // and its `requests` records the save.
        val gateway = UserSettingsInfoGatewayImpl(
            backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner,
        )
        // Settings reads go through a concurrent cache. The `TimeProvider` keeps all its default
        // members.
        val settings = GetSettingsInfoUseCase(gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()))
        // The same `ChatConfig` instance is passed wherever the playback parts take dispatchers.
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(
            context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
        )
        // Signing in follows construction; this is enough because no user request runs until
        // `updateItems`.
        vm = RentavoVoiceViewModel(PlaybackSessionHolderFactory(playback, dispatchers), settings, gateway, context, analytics)
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Same polling as elsewhere: up to 500 rounds of 50 ms of looper time and 20 ms of real sleep.
     * It returns quietly on timeout, leaving the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theVoicesOfTheLearnersEnglishAreListedAndThePickIsSavedOnLeaving() {
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"british","selectedVoice":"classic_british"}"""
        vm.updateItems()
        idleUntil { vm.voices.value.isNotEmpty() }
        // For British English exactly one voice is offered, the classic one.
        val voice = vm.voices.value.single()
        assertEquals("classic_british", voice.id)
        assertEquals(context.getString(R.string.str_classic), voice.displayName)
        // Selected because the body's `selectedVoice` names it.
        assertTrue(voice.isSelected)
        // The sample is a raw resource of the app, not a network URL.
        assertEquals("android.resource://${context.packageName}/${R.raw.british_classic_type}", voice.exampleAudioUrl)

        // Cleared so that the save sent on leaving is the first recorded request.
        backend.requests.clear()
        // Picked with its sample blanked; the save still names the voice by its id.
        vm.onItemClick(voice.copy(exampleAudioUrl = ""))
        vm.onBackClick()
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(backend.requests.toString(), backend.requests.first().contains("/students/u8/voices/classic_british"))
    }

    @Test
    fun anUnknownEnglishReadsAsAmerican() {
        // An unknown dialect and no stored voice.
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"scottish"}"""
        vm.updateItems()
        idleUntil { vm.voices.value.isNotEmpty() }
        // The American list's single voice is offered but not selected, since no voice is stored.
        assertEquals(listOf("classic_american" to false), vm.voices.value.map { it.id to it.isSelected })
    }
}
