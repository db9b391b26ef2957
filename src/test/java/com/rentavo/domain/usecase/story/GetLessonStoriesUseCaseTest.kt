/*
 * Checks that lesson stories are fetched and cached per lesson id. A MockWebServer sits behind a
 * Retrofit LearningApi with the kotlinx Json converter, then the StoriesGateway and
 * UserRequestRunner, with a ConcurrentCacheImpl on top. Slides are parsed by their "type" into
 * typed slide classes, and kinds the parser doesn't know are dropped while order is kept. A failed
 * fetch is not cached, so the next call for the same lesson goes to the server again.
 */
package com.rentavo.domain.usecase.story

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.gateway.StoriesGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.gateway.SlideType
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
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LessonCompletedSlide
import unnamed.LoggerImpl
import unnamed.NewWordsSlide
import unnamed.SkillsSlide
import unnamed.TimeProvider

/** A lesson's story: its slides read by kind, unknown kinds left out, kept per lesson. */
@RunWith(RobolectricTestRunner::class)
class GetLessonStoriesUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server is started as the test instance is built and shut down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The base URL is the server root, so takeRequest().path is the full request path.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()
    private val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig())
    private val useCase = GetLessonStoriesUseCase(
        StoriesGateway(retrofit.create(LearningApi::class.java), UserRequestRunner(login, RunRequest(ChatConfig()))),
        ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun storySlidesAreReadByKindAndKeptPerLesson() = runBlocking {
        // Both a lowercase type and "NEW_WORDS" are accepted. The new-words count sits at the
        // slide's top level, while the other slides keep their fields under "data".
        server.enqueue(MockResponse().setBody("""{"slides":[
            {"type":"lesson_completed","data":{"minutes":7,"xp":40,"gems":3,"stars":2,"achievements":["daily_word"]}},
            {"type":"hologram","data":{}},
            {"type":"NEW_WORDS","new_words":4},
            {"type":"skills","data":{"speaking":{"from":1,"to":2.5},"listening":{"from":1,"to":1},"complexity":{"from":0,"to":1}}}]}"""))
        val slides = useCase("l1").getOrThrow()!!.slides
        // The path carries the signed-in user's id and the requested lesson id.
        assertEquals("/students/u7/lessons/l1/story", server.takeRequest().path)
        // "hologram" is left out; the three known slides keep their order from the body.
        assertEquals(listOf(SlideType.LESSON_COMPLETED, SlideType.NEW_WORDS, SlideType.SKILLS), slides.map { it.type })
        assertEquals(listOf("daily_word"), (slides[0] as LessonCompletedSlide).data.achievements)
        assertEquals(4, (slides[1] as NewWordsSlide).newWords)
        // A fractional "to" is read as a Double; the delta 0.0 asks for an exact match.
        assertEquals(2.5, (slides[2] as SkillsSlide).data.speaking.to, 0.0)
        // The same lesson again is served from the cache.
        assertEquals(slides, useCase("l1").getOrThrow()!!.slides)
        // The second call for "l1" did not reach the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aFailedFetchIsNotKept() = runBlocking {
        // Three 500s are queued so a failing call can use up its attempts.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertTrue(useCase("l2").isFailure)
        server.enqueue(MockResponse().setBody("""{"slides":[{"type":"eta"}]}"""))
        // "eta" parses with no data field at all.
        assertEquals(listOf(SlideType.ETA), useCase("l2").getOrThrow()!!.slides.map { it.type })
        // Four requests, using all three failures and the success, means the failure was not
        // cached and the second call reached the server.
        assertEquals(4, server.requestCount)
    }
}
