/*
 * StreakUseCase is built over the real streak gateway, request runner and a ConcurrentCacheImpl.
 * Retrofit points at a MockWebServer that returns its queued responses in order. The server's
 * request count separates cached answers from fetches, and a forced call in these tests takes the
 * next queued response. The store from testStore holds the user config that sets the repair cost
 * and whether the streak is shown.
 */
package com.rentavo.domain

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.streak.ShouldShowRepairStreakPopupUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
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
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** Streak: the learner's streak fetched once and then served from the cache; whether it is shown. */
@RunWith(RobolectricTestRunner::class)
class StreakUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server starts at construction so its URL exists when Retrofit is built below. stop shuts
     * it down.
     */
    private val server = MockWebServer().apply { start() }
    private val store = testStore()
    private val streaks: StreakUseCase

    init {
        // Bodies are decoded with kotlinx serialization, ignoring any fields the models do not
        // declare.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LearningApi::class.java)
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val gateway = StreakGatewayImpl(api, UserRequestRunner(login, RunRequest(ChatConfig())), store)
        streaks = StreakUseCase(store, gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()))
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Builds a 200 response whose current_streak is days. The other fields stay fixed.
     */
    private fun streak(days: Int) = MockResponse().setBody("""{"user_id":"u8","current_streak":$days,"longest_streak":9}""")

    @Test
    fun theStreakIsFetchedOnceUntilARefreshIsAsked() = runBlocking {
        server.enqueue(streak(4))
        // Two responses are queued, and only a call that reaches the network consumes one.
        server.enqueue(streak(5))
        assertEquals(4, streaks(false).getOrThrow()!!.currentStreak)
        // getCurrentSteak answers from the cached streak without making a request.
        assertEquals(4, streaks.getCurrentSteak()!!.currentStreak)
        assertEquals(1, server.requestCount)
        // The forced refresh takes the second queued response, 5.
        assertEquals(5, streaks(true).getOrThrow()!!.currentStreak)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun theRepairPopupNeedsABrokenStreakOfTwoWithARepairForThatDate() = runBlocking {
        val popup = ShouldShowRepairStreakPopupUseCase(streaks)
        // The repair cost is set in the stored user config before the popup is asked.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(streakRepairCost = 50))
        server.enqueue(MockResponse().setBody(
            """{"user_id":"u8","current_streak":3,"status":"broken","repairs":["2026-12-15"]}"""))
        // With status broken and the asked date listed in repairs, the popup shows.
        assertTrue(popup.invoke(LocalDate(2026, 12, 15)).getOrThrow())
        // A date that is not listed in repairs gives false.
        assertFalse(popup.invoke(LocalDate(2026, 12, 14)).getOrThrow())
        server.enqueue(MockResponse().setBody(
            """{"user_id":"u8","current_streak":3,"status":"active","repairs":["2026-12-15"]}"""))
        // Forcing a refresh replaces the cached broken streak with an active one that has the same
        // repair, and the popup then stays hidden.
        streaks(true)
        assertFalse(popup.invoke(LocalDate(2026, 12, 15)).getOrThrow())
    }

    @Test
    fun onlyTheVisibleVariantShowsTheStreak() = runBlocking {
        // With the default config the streak is hidden. Of the two variants set below, only
        // VISIBLE turns it on.
        assertFalse(streaks.observeIsStreakEnabled().first())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(streakConfiguration = StreakConfigurationVariant.VISIBLE))
        assertTrue(streaks.observeIsStreakEnabled().first())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(streakConfiguration = StreakConfigurationVariant.HIDDEN))
        assertFalse(streaks.observeIsStreakEnabled().first())
    }
}
