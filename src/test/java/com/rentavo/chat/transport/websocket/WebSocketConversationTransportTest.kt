/*
 * Runs WebSocketConversationTransport end to end against a MockWebServer that upgrades a request
 * to a WebSocket. The server-side listener puts the opened socket into serverSocket and every text
 * frame it receives into received; the tests poll both blocking queues with timeouts. The
 * transport is assembled from real parts: a message processor with analytics backed by the
 * Robolectric application, the request use case pointed at the mock server, a login gateway that
 * always returns fixed login data, and one WebSocketConnection. Each test must call serveSocket
 * before it starts collecting, because the server answers only with responses already queued.
 */
package com.rentavo.chat.transport.websocket

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.model.UserMessageType
import com.rentavo.chat.protocol.ChatMessageProcessor
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.domain.ConnectionStatus
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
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
import timber.log.Timber
import unnamed.AuthGateway
import unnamed.LoginDataAuthGateway
import unnamed.ChatData2
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatSessionParams
import unnamed.LoginData
import unnamed.OnSuccess
import unnamed.RentavoResponse
import unnamed.RentavoResponseDto
import unnamed.TextMessageDto
import unnamed.WebSocketConnection

@RunWith(RobolectricTestRunner::class)
class WebSocketConversationTransportTest {
    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<String>()
    private val serverSocket = LinkedBlockingQueue<WebSocket>()
    private val connection = WebSocketConnection(OkHttpClient(), ConnectionStatus())
    private val json = Json { ignoreUnknownKeys = true }

    private fun transport(): WebSocketConversationTransport {
        val app = RuntimeEnvironment.getApplication()
        // The first provider throws whenever it is asked for its instance, so any path that
        // reaches it fails the test; the other analytics parts get fixed device ids and a callback
        // that does nothing.
        val analytics = AnalyticsImpl(
            Provider { error("no Mixpanel in this test") },
            FirebaseAnalytics.getInstance(app),
            { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
            { _, _ -> },
        )
        val processor = ChatMessageProcessor(
            json,
            Base64FileStore(app),
            RentavoResponseDto.serializer(),
            TurnaroundTimeTracker(analytics, Timber.Forest),
            object : IChatCoachmarkDebugRoutingFeature { override suspend fun isEnabled() = false },
        )
        val endpoint = object : IBaseEndpointFeature { override suspend fun getBaseUrl() = server.url("/").toString() }
        // getLoginData always succeeds with user-7 and token-7, which the first test then finds in
        // the request path and the x-token header.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.success(LoginData("user-7", "token-7", null, "device-1"))
        }
        return WebSocketConversationTransport(GetChatWebSocketRequestUseCase(endpoint), connection, processor, auth, json)
    }

    /**
     * A Daily chat for lesson-1 with no resume point; with this data the path ends in false/-1, as
     * the first test checks.
     */
    private fun params() = ChatSessionParams(
        ChatData2(ChatType.Daily, "lesson-1", true, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null),
        null, false, AudioRoute.REMOTE_TRACK,
    )

    /**
     * Queues one upgrade response for the next request; its listener feeds the two queues above.
     */
    private fun serveSocket() = server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { serverSocket += webSocket }
        override fun onMessage(webSocket: WebSocket, text: String) { received += text }
    }))

    @After
    fun stop() = server.shutdown()

    @Test
    fun chatOverWebSocketOpensForTheLessonAndDeliversTheTutorsReply() = runBlocking {
        serveSocket()
        val transport = transport()
        val events = transport.observeIncomingChatMessages(params())
        val reply = """{"type":"rentavo_response","messageIndex":2,"messageTimestamp":1,"text":"Hello!","transactionUniqueId":"t2","htmlText":null}"""
        // Both sides are bounded: the server-side poll waits up to ten seconds, and withTimeout
        // fails the test after ten.
        val collected = withTimeout(10_000) {
            coroutineScope {
                // Sends from the IO dispatcher because poll blocks its thread until the client's
                // socket has opened.
                val sender = launch(Dispatchers.IO) { serverSocket.poll(10, TimeUnit.SECONDS)!!.send(reply) }
                // take(2) stops after the open event and the single reply and cancels the upstream
                // flow; joining the sender makes sure the send has finished.
                events.take(2).toList().also { sender.join() }
            }
        }
        assertEquals(OnSuccess, collected[0])
        assertEquals("Hello!", (collected[1] as RentavoResponse).text)
        val request = server.takeRequest()
        // The local_datetime value changes from run to run, so only the path prefix before it is
        // compared.
        assertTrue(request.path!!, request.path!!.startsWith("/ws/classic/user-7/lesson-1/false/-1?local_datetime="))
        assertEquals("token-7", request.getHeader("x-token"))
    }

    @Test
    fun outgoingFramesGoOutWhileTheSocketIsOpenAndAreKeptWhenItIsNot() = runBlocking {
        serveSocket()
        val transport = transport()
        val events = transport.observeIncomingChatMessages(params())
        withTimeout(10_000) {
            val opened = kotlinx.coroutines.CompletableDeferred<Unit>()
            // Collects in a separate coroutine so the test can post while the session stays open;
            // the first OnSuccess completes opened.
            val session = launch(Dispatchers.IO) { events.collect { if (it == OnSuccess) opened.complete(Unit) } }
            opened.await()
            transport.postMessage(TextMessageDto("I like tea", false, 1, UserMessageType.TEXT))
            val sent = received.poll(10, TimeUnit.SECONDS)!!
            // The outgoing frame carries the typed text as target and the message index 1.
            assertTrue(sent, sent.contains("\"target\":\"I like tea\"") && sent.contains("\"index\":1"))
            // Cancelling and joining the collector ends the session before the checks below, which
            // need the socket gone.
            session.cancel()
            session.join()
        }
        // Collection has stopped and cancelled the socket: an edit is kept for the next connection,
        // and the abort signal, which is not kept, reports the failed send.
        val kept = async(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { transport.chatFlow.first() } }
        transport.postEditDeleteMessage(ChatEditDeleteMessageInfo(3, "t3", ChatEditDeleteMessage.Type.DeleteMessage))
        assertTrue(kept.await().contains("\"author\":\"delete\""))
        assertFalse(transport.postAbortSignal())
    }
}
