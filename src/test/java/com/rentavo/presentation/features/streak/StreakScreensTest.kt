/*
 * Checks the streak overview, day streak and reached-goal view models against streak JSON served
 * by MockWebServer. The init block builds the analytics, a Retrofit LearningApi on the server and
 * one StreakUseCase, and signs in as u8. Each test builds its view model over these shared parts.
 * Responses are queued in the order the view model will ask for them. Each test calls the view
 * model's fetch or click methods and then waits on its state or navigation replay cache. The tests
 * check the chosen text, the next destination, the goal's gems and the repair flow.
 */
package com.rentavo.presentation.features.streak

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.features.startWithinOneDay
import com.rentavo.presentation.features.streak.achieved_streaks.DayStreakViewModel
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalViewModel
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.AchievedStreakTexts
import unnamed.ChatConfig
import unnamed.DayStreakToCompletedGoalFragment
import unnamed.DayStreakToSetGoalFragmentAction
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.ReachedStreakTextSource
import unnamed.StreakViewModel
import unnamed.TimeProvider
import unnamed.UriProvider
import unnamed.currentDate

/** The streak overview, day streak and reached streak goal screens over the learner's streak. */
@RunWith(RobolectricTestRunner::class)
class StreakScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started on construction; each test queues its responses, which are served in order, one per
     * request.
     */
    private val server = MockWebServer().apply { start() }
    private val store = testStore()
    private val analytics: AnalyticsImpl
    private val streaks: StreakUseCase

    init {
        // Lists INTERNET among the requested permissions, so code that checks for it finds it
        // under Robolectric.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Unknown keys are ignored, so the streak JSON below only needs the fields these tests
        // use.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LearningApi::class.java)
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        streaks = StreakUseCase(
            store, StreakGatewayImpl(api, UserRequestRunner(login, RunRequest(ChatConfig())), store),
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
        )
        // Signs in as u8, matching the user_id in every queued response.
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Each pass advances the main looper 50 ms, then sleeps 20 ms so background work can progress.
     * It returns as soon as done holds and returns quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 35 s under load; returns as soon as done.
        val end = System.currentTimeMillis() + 35_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Queues one streak response with the given day count and goal objects; with the default,
     * goals is an empty array.
     */
    private fun streak(days: Int, goals: String = "") =
        server.enqueue(MockResponse().setBody("""{"user_id":"u8","current_streak":$days,"goals":[$goals]}"""))

    /**
     * Calls startWithinOneDay, then builds a completed, rewarded goal whose completedAt is the
     * current date and whose reward of 25 gems is checked later.
     */
    private fun completedToday(days: Int): String {
        startWithinOneDay()
        return """{"goalDays":$days,"gemsReward":25,"status":"completed","startedAt":"2026-01-01","completedAt":"${LocalDate.currentDate()}","isRewarded":true}"""
    }

    private fun dayStreak() = DayStreakViewModel(
        streaks, IntentSender(context, UriProvider(context)), context, AchievedStreakTexts(), MilestoneTextOptionProvider(store),
        analytics, ChatConfig(),
    )

    @Test
    fun theDayStreakShowsTheDaysTextAndAThirdDayAsksForAGoal() {
        // A three-day streak with no goals chooses the day-3 text, and continuing leads to setting
        // a goal.
        streak(3)
        val vm = dayStreak()
        vm.fetchData()
        idleUntil { vm.uiState.value.streakDays == 3 }
        val state = vm.uiState.value
        assertEquals(context.getString(R.string.str_achieved_streak_day_3), state.achievedText)
        assertEquals(context.getString(R.string.story_day_streak_title), state.title)

        vm.onContinueClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        val next = vm.navigationEvents.replayCache.single().content as DayStreakToSetGoalFragmentAction
        assertEquals(SetGoalContext.three_days_streak, next.openingContext)
    }

    @Test
    fun aGoalCompletedTodayLeadsToItsScreenAndALongStreakTakesTheLongText() {
        // Forty days with a goal completed today chooses the long text, and continuing goes to the
        // completed-goal screen.
        streak(40, completedToday(40))
        val vm = dayStreak()
        vm.fetchData()
        idleUntil { vm.uiState.value.streakDays == 40 }
        assertEquals(context.getString(R.string.str_achieved_streak_long), vm.uiState.value.achievedText)
        vm.onContinueClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(DayStreakToCompletedGoalFragment::class, vm.navigationEvents.replayCache.single().content::class)
    }

    @Test
    fun theReachedGoalShowsTheGemsOfTheGoalCompletedToday() {
        streak(7, completedToday(7))
        val vm = ReachedStreakGoalViewModel(
            streaks, IntentSender(context, UriProvider(context)), context, ReachedStreakTextSource(), analytics, store,
        )
        vm.fetchData()
        idleUntil { vm.uiStateFlow.value.streak == 7 }
        val state = vm.uiStateFlow.value
        // The gems come from the reward of the goal completed today.
        assertEquals(25, state.gems)
        assertEquals(context.getString(R.string.str_reached_streak_goal_set_goal), state.setGoalBtnTitle)
    }

    @Test
    fun aPendingRepairRaisesTheOfferAndRepairingOpensTheRepairedScreen() {
        // A broken status with one pending repair raises the repair offer.
        server.enqueue(MockResponse().setBody("""{"user_id":"u8","current_streak":4,"status":"broken","repairs":["2026-01-02"]}"""))
        val vm = StreakViewModel(
            streaks, IntentSender(context, UriProvider(context)), MilestoneTextOptionProvider(store), context, analytics,
        )
        // fetchData is awaited directly, so the offer is set without idling.
        runBlocking { vm.fetchData() }
        assertTrue(vm.showRepairDialog.value)

        // The reply to the repair request reports the streak as active again.
        server.enqueue(MockResponse().setBody("""{"user_id":"u8","current_streak":4,"status":"active"}"""))
        vm.onRepairClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_streakFragment_to_repairStreakFragment, vm.navigationEvents.replayCache.single().content.actionId)
        // Repairing also closes the repair offer.
        assertFalse(vm.showRepairDialog.value)
    }
}
