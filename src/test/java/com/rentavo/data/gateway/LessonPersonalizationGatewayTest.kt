/*
 * Runs the personalization gateway over a LocalBackend, which serves the Retrofit
 * PersonalizationApi, answers every call with its current body and status, and records each
 * request as a line of text. The gateway goes through a UserRequestRunner whose LoginDataProvider
 * reads the Firebase user signed in during init, so each path carries that student's id. The
 * single test starts a turn, checks how messages and options are mapped, sends a selected option
 * and finally switches the backend to an error status.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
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
import unnamed.AudioUrl
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.PersonalizationApi
import unnamed.PersonalizationText
import unnamed.SelectOption
import unnamed.StartTurnRequest

/** The personalization talk: a turn started and mapped, an option sent for its topic. */
@RunWith(RobolectricTestRunner::class)
class LessonPersonalizationGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * body and status can be changed between calls; each call is answered with whatever they hold
     * at that moment.
     */
    private val backend = LocalBackend()
    private val gateway = LessonPersonalizationGatewayImpl(
        backend.service(PersonalizationApi::class.java),
        UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
    )

    init {
        // The paths checked below expect the student id u7.
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun aTurnIsStartedMappedAndAnOptionSent() = runBlocking {
        // Audio arrives as a plain URL string and an option's text as an en/native pair; the
        // mapping wraps them in AudioUrl and PersonalizationText.
        backend.body = """{"topic":"goals","step":1,"totalSteps":3,"isFinal":false,
            "messages":[{"text":"Hi","audio":"http://a/1.mp3"}],
            "options":[{"id":2,"analyticsKey":"work","text":{"en":"Work","native":"Arbeit"}}]}"""
        val turn = gateway.submitTurn(StartTurnRequest).getOrThrow()
        // Starting a turn is a POST to the start endpoint under the signed-in student.
        assertTrue(backend.requests.last().startsWith("POST /students/u7/lesson_personalization/start "))
        assertEquals(AudioUrl("http://a/1.mp3"), turn.messages.single().audio)
        assertEquals(PersonalizationText("Work", "Arbeit"), turn.options.single().text)

        gateway.submitTurn(SelectOption("goals", 2)).getOrThrow()
        // Selecting an option sends the topic and the option id as JSON, while the backend still
        // answers with the body set above.
        assertTrue(backend.requests.last().endsWith("""{"topic":"goals","selectedOptionId":2}"""))
        // From here on every call gets status 500, and submitTurn reports it as a failed Result
        // instead of throwing.
        backend.status = 500
        assertTrue(gateway.submitTurn(SelectOption("goals", 2)).isFailure)
    }
}
