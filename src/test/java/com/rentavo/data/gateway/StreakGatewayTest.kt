/*
 * Runs StreakGatewayImpl against a MockWebServer through a Retrofit LearningApi, with an
 * AppDataStore that keeps the current streak count. fetchStreakInfo maps the backend's streak JSON
 * and writes its current count to the store, while setStreakGoal only returns the mapped answer,
 * and a repair that fails leaves the store alone. Requests go through a UserRequestRunner tied to
 * the Firebase user signed in during init, and both the streak read and the goal call send a
 * timezone.
 */
package com.rentavo.data.gateway

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.network.entities.dto.StreakInfoDto
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.gateway.StreakStatus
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
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi

/** Streaks: the learner's streak read and stored, the goal set, and a failed repair. */
@RunWith(RobolectricTestRunner::class)
class StreakGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val store: AppDataStore
    private val gateway: StreakGatewayImpl

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LearningApi::class.java)
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        gateway = StreakGatewayImpl(api, UserRequestRunner(login, RunRequest(ChatConfig())), store)
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Streak body shared by both calls: status broken, one goal configuration of 7 days for 20
     * gems, and keys in both snake case and camel case that the DTO has to read.
     */
    private val streak = """{"user_id":"u8","current_streak":4,"longest_streak":9,"status":"broken",
        "goal_configuration":[{"days":7,"gems":20}],"goals":[{"goalDays":7,"gemsReward":20,"startedAt":"2024-01-01",
        "isRewarded":false}],"history":[{"start_date":"2024-01-01","end_date":"2024-01-04","repair_dates":[]}]}"""

    @Test
    fun streakIsReadForTheUserAndItsCurrentCountStored() = runBlocking {
        server.enqueue(MockResponse().setBody(streak))
        val info = gateway.fetchStreakInfo().getOrThrow()
        val request = server.takeRequest()
        // The timezone value depends on the machine, so only the prefix of the path is checked.
        assertTrue(request.path!!, request.path!!.startsWith("/students/u8/streaks?timezone="))
        assertEquals(StreakStatus.BROKEN, info.status)
        // The goal configuration keeps its DTO type rather than being mapped to a domain type.
        assertEquals(listOf(StreakInfoDto.StreakGoalDto(7, 20)), info.goalConfiguration)
        // The fetched current_streak, 4, is what the store now holds.
        assertEquals(4, store.getCurrentStreak())

        // The same body with the count raised to 5, so the answer can be told apart from the
        // stored value.
        server.enqueue(MockResponse().setBody(streak.replace("\"current_streak\":4", "\"current_streak\":5")))
        assertEquals(5, gateway.setStreakGoal(14).getOrThrow().currentStreak)
        val goal = server.takeRequest()
        assertEquals("PUT /students/u8/streaks/goals", "${goal.method} ${goal.path}")
        // The goal request sends the days and the timezone in its JSON body.
        assertTrue(goal.body.readUtf8().startsWith("""{"days":14,"timezone":"""))
        // Setting a goal does not write the stored streak.
        assertEquals(4, store.getCurrentStreak())
    }

    @Test
    fun aFailedRepairLeavesTheStoredStreak() = runBlocking {
        // A known value is written first so the test can show that the failed repair did not touch
        // it.
        store.setCurrentStreak(3)
        // Three 500s are queued so that a repeated attempt also gets an error.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertTrue(gateway.putRepairStreak().isFailure)
        // Only the first request is taken; its method shows that a repair is a POST.
        assertEquals("POST", server.takeRequest().method)
        assertEquals(3, store.getCurrentStreak())
    }
}
