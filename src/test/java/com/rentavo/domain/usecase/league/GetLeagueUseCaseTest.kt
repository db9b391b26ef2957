/*
 * Drives GetLeagueUseCase over a real league gateway and a ConcurrentCacheImpl. LocalBackend
 * serves one fixed league body, and the test switches its status between 500 and 200. Counting
 * backend requests tells cache hits from fetches, and the two boolean arguments decide which
 * stored snapshot a call may use.
 */
package com.rentavo.domain.usecase.league

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LeagueApi
import unnamed.LoggerImpl
import unnamed.TimeProvider

/** The league: cached; a snapshot fetched for a caller that accepts an incomplete cache serves only such callers; a stale one is the fallback when asked. */
@RunWith(RobolectricTestRunner::class)
class GetLeagueUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    private val league = GetLeagueUseCase(
        StudentLeagueInfoGatewayImpl(backend.service(LeagueApi::class.java), UserRequestRunner(
            LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                override suspend fun isEnabled() = false
            }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))),
        ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
        // This body, set once at construction, is what every successful fetch decodes, and its
        // league name Gold is what the stale fallback returns below.
        backend.body = """{"daily_lesson":{"progress":2,"text":"t","was_completed":false,"was_shared":false},
            "is_disabled":false,"is_ghost":true,"league_state":"active","user_id":"u8","fullname":"Ann",
            "league_info":{"image_url":"i","league_id":"L1","name":"Gold","num_of_demoted":1,"num_of_participants":2,
            "num_of_promoted":1,"participants":[{"imageUrl":"p","name":"Bo","isActive":true,"isGhost":false,"stars":30}]},
            "leagues_history":[{"image_url":"h","league_name":"Silver","result":"promoted"}],
            "picture":{"filename":"f","image_path":"a.png"}}"""
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    @Test
    fun snapshotsServeTheCallersTheyWereFetchedForAndAStaleOneIsTheFallbackOnlyWhenAsked() = runBlocking {
        // With the second argument true, the first call fetches and the repeat is served from that
        // snapshot, so only one request is made.
        league(false, true)
        league(false, true)
        assertEquals(1, backend.requests.size)

        backend.status = 500
        // A false, false caller is not served by the snapshot fetched for a second-argument-true
        // caller, so it reaches the failing backend.
        assertTrue(league(false, false).isFailure)
        // With the first argument true, the failed fetch falls back to the stored snapshot instead
        // of failing.
        assertEquals("Gold", league(true, false).getOrThrow().leagueInfo!!.name)

        backend.status = 200
        league(false, false)
        val fetches = backend.requests.size
        league(false, true)
        league(false, false)
        // A snapshot fetched for a false, false caller serves both kinds of caller, so neither of
        // the last two calls adds a request.
        assertEquals(fetches, backend.requests.size)
    }
}
