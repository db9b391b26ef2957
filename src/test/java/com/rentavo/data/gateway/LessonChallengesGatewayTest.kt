/*
 * Tests LessonChallengesGatewayImpl on one MockWebServer shared by the LearningApi and by the
 * StudentApi inside its DailyWordEnricher. The same queue therefore answers the challenges call
 * and then the daily word's audio call. The returned challenges keep the server's order, each with
 * its content decoded by type, and a challenge of an unknown type is left out. The init sign-in
 * supplies the user id in the path, and stop signs out and shuts the server down.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.ImagePreloader
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.entities.LessonChallengeType
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EmptyContentBase
import unnamed.ExampleMessage
import unnamed.ExampleMessages
import unnamed.ExampleWordsContent
import unnamed.LearningApi
import unnamed.StudentApi
import unnamed.DailyWordChallengeContent

/** A lesson's challenges: each kind of content decoded, an unknown kind dropped. */
@RunWith(RobolectricTestRunner::class)
class LessonChallengesGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    /**
     * This one lenient Json instance is passed both to Retrofit's converter and to the gateway
     * itself.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    private val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig())
    private val gateway = LessonChallengesGatewayImpl(
        retrofit.create(LearningApi::class.java),
        DailyWordEnricher(retrofit.create(StudentApi::class.java), ImagePreloader(context)),
        json, UserRequestRunner(login, RunRequest(ChatConfig())),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u6:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun challengesAreReadWithTheirContentAndUnknownKindsDropped() = runBlocking {
        // There are five challenges. "speaking" has a list of words, "engagement" a list of
        // text-and-audio pairs, "personalized" null content, and "daily_word" an object. "mystery"
        // is an unknown type with no content.
        server.enqueue(MockResponse().setBody("""{"challenges":[
            {"id":"a","type":"speaking","level":"beginner","order":1,"points":5,"is_enabled":true,"title":"Say","content":["think","through"]},
            {"id":"b","type":"engagement","title":"Listen","content":[{"text":"Hi there","audio_url":"http://h/a.mp3"}]},
            {"id":"c","type":"personalized","title":"Free","content":null},
            {"id":"d","type":"daily_word","title":"Word","content":{"word_id":"w","text":"brave","translation":"mutig",
              "definition":"","example":"","phones":"","gif_url":"","is_completed":false,"labels":{}}},
            {"id":"e","type":"mystery","title":"?"}]}"""))
        // The daily word's audio call fails: the word stays as it came.
        server.enqueue(MockResponse().setResponseCode(500))
        val challenges = gateway.fetchLessonChallenges("l1").getOrThrow()
        // The lesson id is sent as the lesson_uuid query parameter under the signed-in user u6.
        assertEquals("/students/u6/lesson_challenges?lesson_uuid=l1", server.takeRequest().path)
        // "e" of unknown type is dropped, and the other four keep the server's order.
        assertEquals(listOf("a", "b", "c", "d"), challenges.map { it.id })
        assertEquals(LessonChallengeType.SPEAKING, challenges[0].type)
        assertEquals(ExampleWordsContent(listOf("think", "through")), challenges[0].content)
        assertEquals(ExampleMessages(listOf(ExampleMessage("Hi there", "http://h/a.mp3"))), challenges[1].content)
        // Null content maps to the EmptyContentBase object.
        assertEquals(EmptyContentBase, challenges[2].content)
        // The daily word still reads "brave" after its audio call failed.
        assertEquals("brave", (challenges[3].content as DailyWordChallengeContent).studentDailyWord.text)
    }
}
