/*
 * Checks the feedback frequency selector over real pieces: a `UserGatewayImpl` that calls a
 * `MockWebServer`, an `AppDataStore`, and analytics bound to the Robolectric application. The test
 * sets the entry choice through `selectedItem`, then sends `Select` and `Back` intents. It then
 * polls the main looper until a navigate-back event is replayed. When the choice has changed, the
 * server must see one request and the store must hold the new id. When the choice is unchanged,
 * neither may happen.
 */
package com.rentavo.presentation.features.lessonsettings.feedbackfrequency

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.FeedbackFrequencySelectorIntent
import unnamed.NavBackResult
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** The lesson settings' feedback frequency choice: sent for the user, stored, handed back. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFrequencySelectorViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started when the test object is created, so its URL is known while building Retrofit; `stop`
     * shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    private val store: AppDataStore
    private val vm: FeedbackFrequencySelectorViewModel

    init {
        // Pointed at a local address, so analytics calls made during the test have nowhere outside
        // the machine to go.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Both APIs call the mock server. `ignoreUnknownKeys` lets the `{}` response parse into
        // whatever type the API declares.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        // Auth state observing is off, and the third argument throws if it is ever called.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        val gateway = UserGatewayImpl(
            DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, retrofit.create(SupportApi::class.java),
        )
        vm = FeedbackFrequencySelectorViewModel(gateway, store, analytics)
        // Signed in as u7, which is the id the request path must carry.
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Runs up to 500 rounds. Each round moves the main looper 50 ms of fake time, checks `done`,
     * and sleeps 20 ms of real time for background work. If `done` never turns true, the function
     * returns quietly and the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aChangedFrequencyIsSentStoredAndHandedBack() {
        // One queued response for the one request expected; a second request would find nothing
        // queued.
        server.enqueue(MockResponse().setBody("{}"))
        // The entry choice, which `Back` compares against to decide whether anything changed.
        vm.selectedItem = FeedbackFrequencyItem.Immediately
        vm.onIntent(FeedbackFrequencySelectorIntent.Select(FeedbackFrequencyItem.AfterLesson))
        // Selection is marked at once, without idling: AfterLesson is the third option.
        assertEquals(listOf(false, false, true), vm.items.value.options.map { it.selected })
        vm.onIntent(FeedbackFrequencySelectorIntent.Back)
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        // The result handed back pairs a fixed key with the new frequency's id.
        assertEquals(NavBackResult("feedback_frequency", "after_lesson"), vm.navigateBackEvents.replayCache.single().content)
        assertEquals("after_lesson", runBlocking { store.getFeedbackFrequencyId() })
        // Waits up to 10 seconds for the request; `!!` fails the test if none arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/students/u7/feedback_frequency?feedback_frequency=after_lesson", request.path)
    }

    @Test
    fun backWithTheEntryChoiceSendsNothingAndHandsNoResult() {
        // Entry choice and selection are the same item, so there is nothing to send.
        vm.selectedItem = FeedbackFrequencyItem.FewTimes
        vm.onIntent(FeedbackFrequencySelectorIntent.Select(FeedbackFrequencyItem.FewTimes))
        vm.onIntent(FeedbackFrequencySelectorIntent.Back)
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        assertNull(vm.navigateBackEvents.replayCache.single().content)
        // Nothing was queued on the server, and no request may have reached it.
        assertEquals(0, server.requestCount)
        // The store was never written, so it still has no frequency id.
        assertNull(runBlocking { store.getFeedbackFrequencyId() })
    }
}
