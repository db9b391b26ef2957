/*
 * Drives the lesson gateway against a MockWebServer. One Retrofit client on the server's base URL
 * serves both StudentApi and LearningApi, and the gateway sends its calls through a
 * UserRequestRunner whose LoginDataProvider reads the Firebase user signed in during init. Each
 * test enqueues canned JSON in the order the gateway will request it, then checks the mapped
 * result and the recorded paths and bodies through takeRequest. The use-case tests share one
 * ConcurrentCacheImpl, so repeated calls within a test show what is served from the cache and what
 * is fetched again.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.ImagePreloader
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.exceptions.MeaninglessSelectionException
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase
import com.rentavo.domain.usecase.lesson.RolePlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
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
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.StudentApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** The lesson flow's calls: word info with its pronunciation, the random role play and its check, the daily word. */
@RunWith(RobolectricTestRunner::class)
class LessonFlowGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server is started while the test instance is built, because the Retrofit base URL on the
     * next line needs its port; JUnit builds a new instance, and so a new server, for every test.
     */
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
    /**
     * One StudentApi instance is shared by the gateway and DailyWordEnricher, so both talk to the
     * same server.
     */
    private val studentApi = retrofit.create(StudentApi::class.java)
    /**
     * The auth-observing feature is switched off, and the third argument throws through error("not
     * used") if it is ever invoked, so the tests rest only on the current Firebase user.
     */
    private val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig())
    private val gateway = LessonFlowGatewayImpl(
        studentApi, retrofit.create(LearningApi::class.java),
        DailyWordEnricher(studentApi, ImagePreloader(context)),
        UserRequestRunner(login, RunRequest(ChatConfig())),
    )
    private val cache = ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl())

    init {
        // The request paths below expect the student id u5, so every call depends on this sign-in
        // having happened before the test body runs.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        // Signing out first leaves no Firebase user behind for the next test instance, which signs
        // in with its own token.
        server.shutdown()
    }

    /**
     * Lexicon body shared by two tests: one definition with one sense, two German translations and
     * is_saved true; syllables is null and still has to parse.
     */
    private val lexicon = """{"text":"brave","translation":{"de":["mutig","tapfer"]},"definitions":[{"part_of_speech":"adj",
        "senses":[{"text":"ready to face danger"}]}],"pronunciation":"breɪv","is_saved":true,"syllables":null}"""

    @Test
    fun wordInfoIsLookedUpThenSpokenAndCachedUntilAFreshOneIsAsked() = runBlocking {
        val useCase = GetWordInfoUseCase(gateway, cache)
        // Two responses are queued because a lookup makes two calls, the lexicon first and then
        // the pronunciation audio, and MockWebServer answers them in that order.
        server.enqueue(MockResponse().setBody(lexicon))
        server.enqueue(MockResponse().setBody("""{"audioBlob":"QUJD"}"""))
        val info = useCase("brave", "de", false).getOrThrow()
        // Only the first translation, mutig, ends up in translation, and the audio comes back as
        // the same base64 text the server sent.
        assertEquals(listOf("brave", "breɪv", "ready to face danger", "mutig", "QUJD", "true"),
            listOf(info.word, info.transcription, info.definition, info.translation, info.audioBase64.data, info.isSaveSelected.toString()))
        // The first request carries the word and the language as query parameters under the
        // signed-in student's path; the next line shows that the second sends the word as a JSON
        // body.
        assertEquals("/students/u5/lexicon?text=brave&target_language=de", server.takeRequest().path)
        assertEquals("""{"text":"brave"}""", server.takeRequest().body.readUtf8())

        // Not fresh: the cached entry answers; fresh: asked again.
        assertEquals(info, useCase("brave", "de", false).getOrThrow())
        // The count is still two: the repeated non-fresh call was answered from the cache without
        // touching the server.
        assertEquals(2, server.requestCount)
        server.enqueue(MockResponse().setBody(lexicon))
        server.enqueue(MockResponse().setBody("""{"audioBlob":"REVG"}"""))
        // With fresh set to true the use case fetches again, so the new audio REVG replaces the
        // cached QUJD.
        assertEquals("REVG", useCase("brave", "de", true).getOrThrow().audioBase64.data)
    }

    @Test
    fun aBlankWordMeansNothingWasSelectedAndNothingIsSpoken() = runBlocking {
        // The lexicon's text is replaced by a single space, which the gateway treats as a blank
        // word.
        server.enqueue(MockResponse().setBody(lexicon.replace("\"text\":\"brave\"", "\"text\":\" \"")))
        val error = gateway.getWordInfo("uh", "de").exceptionOrNull()
        assertTrue(error is MeaninglessSelectionException)
        // Only the lexicon call was made: the blank text stops the flow before the audio request.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun randomRolePlayFillsTheFormAndTheWrittenOneIsChecked() = runBlocking {
        // user_role, rentavo_role and scenario map to title, description and prompt, and
        // character_gender male maps to GenderType.Male.
        server.enqueue(MockResponse().setBody("""{"user_role":"guest","rentavo_role":"waiter","scenario":"a dinner","character_gender":"male"}"""))
        val play = gateway.fetchRandomRolePlay().getOrThrow()
        assertEquals(listOf("guest", "waiter", "a dinner"), listOf(play.title, play.description, play.prompt))
        assertEquals(RolePlay.GenderType.Male, play.gender)
        // The student id goes out as a user_id query parameter rather than in the path.
        assertEquals("/role_plays/randomize?user_id=u5", server.takeRequest().path)

        // An invalid verdict is still a successful Result; the title and message are passed
        // through unchanged.
        server.enqueue(MockResponse().setBody("""{"is_valid":false,"error_message":"Too short","error_title":"Oops"}"""))
        val check = gateway.verifyRolePlayInput(play.title, play.description, "x").getOrThrow()
        assertEquals(listOf(false, "Oops", "Too short"), listOf(check.isValid, check.errorTitle, check.errorMessage))
        val sent = server.takeRequest()
        assertEquals("PUT /role_plays/validate?user_id=u5", "${sent.method} ${sent.path}")
        // The written input x is sent as scenario, while the two roles come from the fetched play.
        assertEquals("""{"user_role":"guest","rentavo_role":"waiter","scenario":"x"}""", sent.body.readUtf8())
    }

    @Test
    fun noDailyWordIsASuccessWithoutAWordAndIsNotKept() = runBlocking {
        val useCase = GetDailyWordUseCase(gateway, cache, TodayChecker(Clock.System))
        // A 204 response has no body, and the use case turns it into a success holding null.
        server.enqueue(MockResponse().setResponseCode(204))
        assertNull(useCase(id = "l1").getOrThrow())
        assertEquals("/students/u5/daily_word?lesson_uuid=l1", server.takeRequest().path)
        server.enqueue(MockResponse().setResponseCode(204))
        assertNull(useCase(id = "l1").getOrThrow())
        // The second null result cost a second request, so a missing daily word is not kept in the
        // cache.
        assertEquals(2, server.requestCount)
    }
}
