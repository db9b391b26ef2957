/*
 * Checks that ChatNetworkDataSource shares one audio-URL lookup among callers who ask for it at
 * the same time, and that it does not keep a failed lookup. Each test builds a fresh source
 * against a LocalBackend and sets the backend's body and status before making calls. It then reads
 * backend.requests to see what actually went out. The source is signed in as "u7", so both the
 * request path and the token are expected to carry that id. stop() closes the backend and signs
 * out after every test.
 */
package com.rentavo.chat.core.data.network

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.chat.model.Speaker
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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
import unnamed.StudentApi

@RunWith(RobolectricTestRunner::class)
class ChatNetworkDataSourceTest {
    /**
     * JUnit creates a new instance for each test, so the requests recorded here belong only to the
     * current test.
     */
    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.close()
        FirebaseAuth.getInstance().signOut()
    }

    private fun source(): ChatNetworkDataSource {
        // This sign-in is the only place "u7" comes from, and the request asserted below carries
        // "u7" in both its path and its token.
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        val context = RuntimeEnvironment.getApplication()
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        return ChatNetworkDataSource(
            mutableMapOf(),
            CoroutineScope(Dispatchers.IO),
            backend.service(StudentApi::class.java),
            UserRequestRunner(login, RunRequest(ChatConfig())),
        )
    }

    @Test
    fun audioUrlOfAMessageIsFetchedOnceForAllWaitingCallers() = runBlocking {
        val source = source()
        backend.body = """{"audioUrl":"https://cdn.test/a3.mp3"}"""
        // Three coroutines ask for message 3 at once. The assertion on backend.requests.single()
        // requires exactly one HTTP request, so the two later callers must receive the first
        // call's result.
        val urls = List(3) { async { source.getAudioUrl("lesson-1", 3, Speaker.Rentavo) } }.awaitAll()
        assertEquals(List(3) { "https://cdn.test/a3.mp3" }, urls.map { it.getOrThrow() })
        val sent = backend.requests.single()
        // Speaker.Rentavo is expected to appear in the path as "speaker/tutor". Passing the sent
        // line as the assertion message prints the actual request if the check fails.
        assertTrue(sent, sent.startsWith("GET /students/u7/lessons/lesson-1/speaker/tutor/message_index/3 token=u7"))
    }

    @Test
    fun aFailedAudioUrlRequestIsAskedAgainByTheNextCaller() = runBlocking {
        val source = source()
        // The 500 status makes the first lookup a failed Result. The second call at 200 must hit
        // the backend again and return the new URL, which shows that the failure for index 4 was
        // not kept.
        backend.status = 500
        assertTrue(source.getAudioUrl("lesson-1", 4, Speaker.Rentavo).isFailure)
        backend.status = 200
        backend.body = """{"audioUrl":"https://cdn.test/a4.mp3"}"""
        assertEquals("https://cdn.test/a4.mp3", source.getAudioUrl("lesson-1", 4, Speaker.Rentavo).getOrThrow())
    }
}
