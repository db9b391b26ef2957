/*
 * Tests StreakNavigationViewModel on a real StreakUseCase whose Retrofit API points at a
 * MockWebServer, with a real LoginDataProvider and real analytics. navigateAfterStreak routes by
 * two flags: isRepairNeeded sends the repair fragment paired with true, otherwise
 * isStreakCompleted sends home paired with false, and with neither flag set it sends a plain back
 * event. The second test signs in through Firebase Auth and loads the offered goals from a queued
 * streak response. It then picks the second goal and commits, and checks the PUT that is sent and
 * that a back event follows with busy cleared.
 */
package unnamed

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalDto
import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.streak.goals.updateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Leaving the streak's set-goal screen: to the repair screen first, else home, else one step back. */
@RunWith(RobolectricTestRunner::class)
class StreakNavigationViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Starts at construction. JUnit makes a new instance for each test, so each test has its own
     * server, shut down in stop.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Each call builds a new view model with its own store, and every view model in a test talks
     * to that test's one server.
     */
    private fun viewModel(): StreakNavigationViewModel {
        val store = testStore()
        // ignoreUnknownKeys lets responses carry fields the DTOs lack.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LearningApi::class.java)
        // The provider's lambda throws through error, so any call to it fails the test.
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val streaks = StreakUseCase(store, StreakGatewayImpl(api, UserRequestRunner(login, RunRequest(ChatConfig())), store),
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()))
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        return StreakNavigationViewModel(streaks, analytics)
    }

    /**
     * idle runs the main-looper work that navigateAfterStreak posts, so the events are in the
     * replay caches before they are read.
     */
    private fun StreakNavigationViewModel.leave() {
        navigateAfterStreak()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun stop() {
        // Signs out of the shared FirebaseAuth instance so the custom-token sign-in does not carry
        // into the next test.
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun aNeededRepairWinsOverACompletedStreakAndNoFlagGoesBack() {
        val both = viewModel().apply { isRepairNeeded = true; isStreakCompleted = true }
        both.leave()
        // The repair screen wins over a completed streak: the single event is the repair fragment
        // paired with true.
        assertEquals(R.id.repairStreakFragment to true, both.navigateBackToEvents.replayCache.single().content)

        val completed = viewModel().apply { isStreakCompleted = true }
        completed.leave()
        assertEquals(R.id.fragment_home to false, completed.navigateBackToEvents.replayCache.single().content)

        val unset = viewModel()
        unset.leave()
        // With neither flag set there is no targeted event, only one plain back event.
        assertTrue(unset.navigateBackToEvents.replayCache.isEmpty())
        assertEquals(1, unset.navigateBackEvents.replayCache.size)
    }

    @Test
    fun theGoalsOfferedAreLoadedAndTheChosenOneIsSetBeforeLeaving() {
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
        // The user_id u8 matches the id in the sign-in token and in the path of the PUT checked
        // below.
        val streak = """{"user_id":"u8","current_streak":3,"goal_configuration":[{"days":7,"gems":20},{"days":14,"gems":40}]}"""
        server.enqueue(MockResponse().setBody(streak))
        val model = viewModel()
        // updateData is suspend, so it runs blocking and has its response by the time the goals
        // are read.
        runBlocking { model.updateData() }
        assertEquals(listOf(StreakGoalDto(7, 20), StreakGoalDto(14, 40)), model.goals.value)
        // Removes the first recorded request so that the next takeRequest returns the commit's
        // request.
        server.takeRequest()

        // A second copy of the streak response is queued for the call that the commit makes.
        server.enqueue(MockResponse().setBody(streak))
        // goals.value[1] is the 14-day goal, whose days the request body must carry.
        model.onGoalClick(model.goals.value[1])
        model.onCommitedButtonClick()
        // Waits up to 10 seconds for the commit's request, and the !! fails if none arrives.
        val put = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("PUT /students/u8/streaks/goals", "${put.method} ${put.path}")
        assertTrue(put.body.readUtf8().contains("\"days\":14"))
        // Idles the looper and sleeps 20 ms per round, at most 500 rounds (about 10 seconds),
        // until the back event appears. After that the remaining rounds do nothing.
        repeat(500) { if (model.navigateBackEvents.replayCache.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(1, model.navigateBackEvents.replayCache.size)
        assertEquals(false, model.busy.value)
    }
}
