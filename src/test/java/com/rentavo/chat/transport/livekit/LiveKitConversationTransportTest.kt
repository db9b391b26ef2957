/*
 * Tests the LiveKit side of the chat: the provisioner that asks the server for room credentials,
 * the handler that sorts data-channel frames into result types, and a transport with no active
 * session. One processor is shared by the codec and the handler, and the provisioner reaches a
 * MockWebServer through a base-URL feature and fixed login data. The transport's last constructor
 * argument throws when called, so any path that asks it for a room fails the test.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import com.rentavo.chat.transport.websocket.GetChatWebSocketRequestUseCase
import com.rentavo.domain.ChatConnectionState
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AckResult
import unnamed.AssistantMessage
import unnamed.ChatConfig
import unnamed.ChatData2
import unnamed.ChatProtocolCodec
import unnamed.ChatSessionParams
import unnamed.ChunkAssembler
import unnamed.ConnectionSignalResult
import unnamed.DecodedMessageResult
import unnamed.IgnoredResult
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.PlayoutEndedResult
import unnamed.StoredAudioResult
import unnamed.StreamSignalResult
import unnamed.VadTurnEndedResult
import unnamed.VadTurnStartedResult

@RunWith(RobolectricTestRunner::class)
class LiveKitConversationTransportTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val processor = ChatProtocolTestSupport.processor(json)
    private val codec = ChatProtocolCodec(processor, json)
    private val handler = DataChannelMessageHandler(processor)
    private val server = MockWebServer()
    /**
     * Requests go to the mock server's root, and login always yields user-7, token-7 and device-1.
     */
    private val provisioner = ChatRoomProvisioner(
        GetChatWebSocketRequestUseCase(object : IBaseEndpointFeature { override suspend fun getBaseUrl() = server.url("/").toString() }),
        object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.success(LoginData("user-7", "token-7", null, "device-1"))
        },
        OkHttpClient(),
        json,
    )

    /**
     * Each call builds a new transport on its own SupervisorJob scope, where one failing child
     * does not cancel the others.
     */
    private fun transport() = LiveKitConversationTransport(
        CoroutineScope(SupervisorJob()), provisioner, codec, ChunkAssembler(codec), handler,
        ChatConnectionState(LoggerImpl()), ChatConfig(), Clock.System, { error("no LiveKit room on a JVM host") },
    )

    /**
     * Daily chat for lesson-1 over the byte-stream audio route.
     */
    private fun params() = ChatSessionParams(
        ChatData2(ChatType.Daily, "lesson-1", true, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null),
        null, true, AudioRoute.BYTE_STREAM,
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRoomOfALessonIsAskedForAtTheChatAddressUnderLivekit() = runBlocking {
        // The server answers with credentials naming room lesson-1 and the byte_stream route.
        server.enqueue(MockResponse().setBody("""{"url":"ws://127.0.0.1:7880","token":"t","room_name":"lesson-1","audio_route":"byte_stream"}"""))
        val room = provisioner.credentials(params())
        val request = server.takeRequest()
        // The path carries user-7 from the login data and lesson-1 from the chat data.
        assertEquals("/livekit/classic/user-7/lesson-1/false/-1", request.requestUrl!!.encodedPath)
        // The login token goes in the x-token header.
        assertEquals("token-7", request.getHeader("x-token"))
        assertEquals("byte_stream", room.audioRoute)
        assertEquals("lesson-1", room.roomName)
    }

    @Test
    fun roomFramesAreTakenByTheirType() = runBlocking {
        // Builds a frame of the given type with extra fields appended, and passes the type next to
        // the raw text as the handler takes it.
        suspend fun frame(type: String, rest: String = "") = handler.handle("""{"type":"$type"$rest}""", type)
        assertEquals(VadTurnStartedResult, frame("student_speech_started"))
        assertEquals(VadTurnEndedResult, frame("student_speech_ended"))
        assertEquals(StreamSignalResult, frame("vad_ready"))
        assertEquals(ConnectionSignalResult, frame("vad_unavailable"))
        // Playout complete and failed map to the same result type, told apart by true and false.
        assertEquals(PlayoutEndedResult(true), frame("rentavo_audio_playout_complete"))
        assertEquals(PlayoutEndedResult(false), frame("rentavo_audio_playout_failed"))
        // With msg_index the handler returns the index to store; without it the frame is ignored.
        assertEquals(StoredAudioResult(5), frame("student_audio_response", ""","msg_index":5"""))
        assertEquals(IgnoredResult, frame("student_audio_response"))
        // An audio response with visemes is acknowledged for message 6, with one item for its one
        // viseme.
        val live = frame("rentavo_audio_response", ""","msg_index":6,"visemes":[{"startTimeSec":0.0,"endTimeSec":0.1,"type":"A"}]""") as AckResult
        assertEquals(6, live.ack.messageId)
        assertEquals(1, live.ack.items!!.size)
        // A stream frame decodes to an assistant message for stream s-1.
        assertEquals(DecodedMessageResult(AssistantMessage("s-1", true, false)), frame("rentavo_audio_stream", ""","stream_id":"s-1","complete":false"""))
        assertEquals(IgnoredResult, frame("avatar_ready"))
    }

    @Test
    fun withoutASessionCallsFailOrAreDroppedAndServerVadRefusesManualTurns() = runBlocking {
        val transport = transport()
        // With no session, abort reports false and starting a turn fails with
        // LiveKitRoomStateException.
        assertFalse(transport.postAbortSignal())
        assertTrue(transport.startTurn().exceptionOrNull() is LiveKitRoomStateException)
        // Suspending capture fails with the server-VAD session-ended error.
        assertTrue(transport.suspendCaptureAndAwaitClosed().exceptionOrNull() is ServerVadSessionEndedException)
        // A keep-alive with no session must return without throwing.
        transport.postKeepAliveSignal(com.rentavo.chat.model.ChatState.AVATAR_MODE)
        // Server VAD owns the mic: a manual stop is refused, naming VAD rather than the session.
        transport.micController.updateState { VadInputs(true, false, false, false, false, false, it.phase) }
        val refused = transport.stopTurn(3).exceptionOrNull()
        // The message doubles as the failure text, and the not-null assertion turns a missing
        // exception into a test failure.
        assertTrue(refused?.message, refused?.message!!.contains("server VAD is on"))
    }
}
