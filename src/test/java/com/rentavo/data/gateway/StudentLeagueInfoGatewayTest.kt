/*
 * Checks StudentLeagueInfoGatewayImpl over a MockWebServer and a Retrofit LeagueApi, with requests
 * run for the Firebase user signed in during init. The first test feeds a full league response and
 * checks how participants, history results, the daily lesson and the avatar are mapped, and that
 * an absent event stays null. The second shows that the ghost-mode call puts the other student's
 * id in the path and that a failing dismissal comes back as a failed Result.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LeagueApi
import unnamed.LeagueResult
import unnamed.UserSummary

/** The weekly league: read and mapped for the signed-in student, the ghost mode set for another. */
@RunWith(RobolectricTestRunner::class)
class StudentLeagueInfoGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val gateway: StudentLeagueInfoGatewayImpl

    init {
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LeagueApi::class.java)
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        gateway = StudentLeagueInfoGatewayImpl(api, UserRequestRunner(login, RunRequest(ChatConfig())))
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun leagueIsReadAndMapped() = runBlocking {
        // Participant fields are camel case while the rest is snake case; league_event is absent
        // from this body.
        server.enqueue(MockResponse().setBody("""{"daily_lesson":{"progress":2,"text":"t","was_completed":false,
            "was_shared":false},"is_disabled":false,"is_ghost":true,"league_state":"active","user_id":"u8",
            "fullname":"Ann","league_info":{"image_url":"i","league_id":"L1","name":"Gold","num_of_demoted":1,
            "num_of_participants":2,"num_of_promoted":1,"participants":[{"imageUrl":"p","name":"Bo","isActive":true,
            "isGhost":false,"stars":30}]},"leagues_history":[{"image_url":"h","league_name":"Silver",
            "result":"promoted"}],"picture":{"filename":"f","image_path":"a.png"}}"""))
        val info = gateway.fetchStudentLeagueInfo().getOrThrow()
        // The local date and time go as a query parameter, so only the prefix is fixed.
        assertTrue(server.takeRequest().path!!.startsWith("/students/u8/league?local_datetime="))
        assertEquals(listOf(UserSummary(true, "p", "Bo", true, false, 30)), info.leagueInfo!!.participants)
        // The history result string promoted maps to LeagueResult.PROMOTED.
        assertEquals(LeagueResult.PROMOTED, info.history.single().result)
        assertEquals(2, info.dailyLesson.progress)
        assertNull(info.leagueEvent)
        // avatarUrl is taken from picture.image_path as given, a.png, not from the filename.
        assertEquals("a.png", info.avatarUrl)
    }

    @Test
    fun ghostModeNamesTheOtherStudentAndAFailureIsReturned() = runBlocking {
        // An empty 200 answer is enough for success.
        server.enqueue(MockResponse())
        assertTrue(gateway.setGhostMode("s2", true).isSuccess)
        // The other student's id, s2, goes in the path and the flag goes as is_ghost.
        assertEquals("PUT /students/u8/league/ghost_mode/s2?is_ghost=true", server.takeRequest().let { "${it.method} ${it.path}" })
        // Three 500s so every attempt at the dismissal fails; the call then returns a failed
        // Result rather than throwing.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertTrue(gateway.dismissLeagueEvent("e1").isFailure)
    }
}
