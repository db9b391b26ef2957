/*
 * Tests how ChatFeedbackGatewayImpl parses lesson-feedback and text-to-speech answers served by
 * LocalBackend. The gateway is built once per test instance and signed in as "u7". backend.body is
 * set before each call, so the JSON shown is exactly what the gateway decodes. The assertions
 * cover the request path, grammar comment spans, pronunciation colours and word lists, and the
 * audio location taken from the message passed in. They also check that answers missing their
 * required content become failures.
 */
package com.rentavo.chat.core.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.Base64FileStore
import com.rentavo.chat.model.GrammarFeedback.ErrorCategory
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioPath
import unnamed.ChatConfig
import unnamed.ChatMessageResponse
import unnamed.DeviceInfo
import unnamed.ErrorSpan
import unnamed.StudentApi

@RunWith(RobolectricTestRunner::class)
class ChatFeedbackGatewayTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * JUnit creates a new instance for each test, so this sign-in runs before every test, and
     * stop() signs out afterwards.
     */
    private val gateway = run {
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        ChatFeedbackGatewayImpl(backend.service(StudentApi::class.java), Base64FileStore(app), UserRequestRunner(login, RunRequest(ChatConfig())))
    }
    /**
     * The 4 in this message matches "/messages/4/feedback" in the asserted request. Its
     * AudioPath("a.wav") is expected back as the pronunciation audio location.
     */
    private val message = ChatMessageResponse(0, 4, "s4", 0, 0, "I goes home", AudioPath("a.wav"), true, false)

    @After
    fun stop() {
        backend.close()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun lessonFeedbackCarriesGrammarRemarksAndTheWordsToPractise() = runBlocking {
        // The second grammar comment has only start_index, and the assertion below expects a
        // single span. The word "home" carries syllables with a low-scoring phone.
        backend.body = """{"real_time":{"text":"I goes home"},
            "grammar":{"error_category":"Failure","fixed_text":"I go home","comments":[
              {"start_index":2,"length":4,"type":"verb","explain":"agreement","content":"go"},{"start_index":0}]},
            "pronunciation":{"header":{"text":"Good","score":80,"color":"second"},"content":{"words":[
              {"text":"I","score":95,"color":"first"},{"text":"home","score":40,"color":"fourth",
               "syllables":[{"text":"home","phones":[{"text":"h","score":40,"color":"fourth","feedback":"breathe"}]}]}]}}}"""

        val feedback = gateway.getLessonFeedback("lesson-1", message, "grammar", true).getOrThrow()

        assertTrue(backend.requests.first().startsWith("GET /students/u7/lessons/lesson-1/messages/4/feedback token=u7"))
        assertEquals(ErrorCategory.Failure, feedback.grammarFeedback.errorCategory)
        // The span's fourth value is 5 for start_index 2 and length 4, which is the start plus the
        // length minus one.
        assertEquals(listOf(ErrorSpan("verb", 2, "agreement", 5, "go")), feedback.grammarFeedback.comments)
        val pronunciation = feedback.pronunciationFeedback
        assertEquals(FeedbackColor.Second, pronunciation.header?.color)
        assertEquals(listOf("I", "home"), pronunciation.allWords.map { it.text })
        // Only "home" (score 40, colour fourth) counts as a mistake word. "I" (score 95, colour
        // first) does not.
        assertEquals(listOf("home"), pronunciation.mistakeWords.map { it.text })
        assertEquals(AudioPath("a.wav"), pronunciation.audioLocation)
    }

    @Test
    fun answersWithoutTheirContentFail() = runBlocking {
        // A grammar block that holds only is_perfect, with no real_time part, must fail. A null
        // audioBlob must make text-to-speech fail with ConvertTextToSpeechException specifically.
        backend.body = """{"grammar":{"is_perfect":true}}"""
        assertTrue(gateway.getLessonFeedback("lesson-1", message, "grammar", false).isFailure)
        backend.body = """{"audioBlob":null}"""
        assertTrue(gateway.convertTextToSpeech("hello").exceptionOrNull() is ConvertTextToSpeechException)
    }
}
