/*
 * Tests SelectingConversationTransport, which forwards ChatController calls to one of two
 * providers once TransportSelection resolves the chat infrastructure. The selection is backed by a
 * CompletableDeferred, so a test can leave the choice open, post signals, and then complete it to
 * see what was held back. Recording stubs log each call as a string, which lets a test compare the
 * order in which calls reached the chosen controller and check that the other controller's log
 * stays empty. Other tests cover a throwing signal that must not block later ones, a throwing
 * postMessage that must reach its caller, and flows that must come only from the chosen
 * controller.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.ChatState
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import unnamed.ChatConfig
import unnamed.ChatData2
import unnamed.ChatController
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatEntry
import unnamed.ChatSessionParams
import unnamed.LoggerImpl
import unnamed.OutgoingChatMessage
import unnamed.StartFailedState

class SelectingConversationTransportTest {

    /** Records the calls it gets, in order. */
    private class Recording(val name: String) : ChatController {
        /**
         * Each entry is the call's short name plus the argument the tests check. For example,
         * postKeepAliveSignal(ChatState.AVATAR_MODE) logs "keepAlive avatar_mode" because the
         * string uses state.kind.
         */
        val calls = mutableListOf<String>()
        override val chatFlow: Flow<String> = emptyFlow()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams): Flow<ChatEntry> = emptyFlow()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) { calls += "suggest $messageIndex" }
        override fun postKeepAliveSignal(state: ChatState) { calls += "keepAlive ${state.kind}" }
        override fun closeChat() { calls += "close" }
        override fun postFinishLessonSignal(progress: Int) { calls += "finish $progress" }
        override fun postChangeTopicSignal(color: Int, message: String) { calls += "topic $message" }
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) { calls += "edit ${info.messageIndex}" }
        override suspend fun postMessage(message: OutgoingChatMessage) { calls += "message ${message.messageIndex}" }
        /**
         * This stub logs the call and reports true, so a false result from the transport means the
         * call never reached this controller.
         */
        override suspend fun postAbortSignal(): Boolean { calls += "abort"; return true }
    }

    /**
     * The feature's getChatInfrastructure suspends on the deferred, so TransportSelection cannot
     * decide until the test completes it.
     */
    private fun selection(infrastructure: CompletableDeferred<ChatInfrastructure>) =
        TransportSelection(object : IChatInfrastructureFeature {
            override suspend fun getChatInfrastructure() = infrastructure.await()
        }, LoggerImpl())

    @Test
    fun signalsWaitForTheChosenTransportAndKeepTheirOrder() = runBlocking {
        val liveKit = Recording("livekit")
        val webSocket = Recording("websocket")
        val infrastructure = CompletableDeferred<ChatInfrastructure>()
        val transport = SelectingConversationTransport(
            selection(infrastructure), Provider { liveKit }, Provider { webSocket },
            CoroutineScope(SupervisorJob() + Dispatchers.Default), ChatConfig(),
        )
        // Both signals are posted while the infrastructure is still pending. They must be held and
        // then delivered to the websocket controller in this order.
        transport.postKeepAliveSignal(ChatState.AVATAR_MODE)
        transport.postChangeTopicSignal(2, "travel")
        // Before the choice the abort signal is not queued: it reports that nothing was sent.
        assertFalse(transport.postAbortSignal())
        // Completing with WEBSOCKET releases the held signals. From here on only the webSocket
        // provider is expected to be used.
        infrastructure.complete(ChatInfrastructure.WEBSOCKET)
        // postMessage only returns after the message is logged, so by the time the log is read,
        // the earlier signals have reached the controller in the order keepAlive, topic, finish,
        // message.
        withTimeout(10_000) { transport.postFinishLessonSignal(9) }
        withTimeout(10_000) { transport.postMessage(unnamed.TextMessageDto("hi", false, 9, com.rentavo.chat.model.UserMessageType.TEXT)) }
        // "abort" is missing from the expected log, which confirms that the early abort was
        // dropped rather than queued.
        assertEquals(listOf("keepAlive avatar_mode", "topic travel", "finish 9", "message 9"), webSocket.calls)
        assertEquals(emptyList<String>(), liveKit.calls)
    }

    @Test
    fun aFailingSignalDoesNotStopTheOnesQueuedAfterIt() = runBlocking {
        // The delegate supplies logging for every call except the two overrides. This object's own
        // calls list is separate from the delegate's, so it only receives "finish" entries, while
        // the topic override throws.
        val webSocket = object : ChatController by Recording("websocket") {
            val calls = mutableListOf<String>()
            override fun postChangeTopicSignal(color: Int, message: String) = error("socket closed")
            override fun postFinishLessonSignal(progress: Int) { calls += "finish $progress" }
        }
        val infrastructure = CompletableDeferred(ChatInfrastructure.WEBSOCKET)
        val transport = SelectingConversationTransport(
            selection(infrastructure), Provider { Recording("livekit") }, Provider<ChatController> { webSocket },
            CoroutineScope(SupervisorJob() + Dispatchers.Default), ChatConfig(),
        )
        // The topic signal throws inside the transport, and the finish signal posted after it must
        // still be delivered.
        transport.postChangeTopicSignal(2, "travel")
        transport.postFinishLessonSignal(9)
        withTimeout(10_000) { transport.postMessage(unnamed.TextMessageDto("hi", false, 9, com.rentavo.chat.model.UserMessageType.TEXT)) }
        // A log holding only "finish 9" shows that the failed topic signal did not stop the queue.
        assertEquals(listOf("finish 9"), webSocket.calls)
    }

    @Test
    fun aFailingMessageFailsItsPost() = runBlocking {
        val webSocket = object : ChatController by Recording("websocket") {
            // error() returns Nothing, which fits the Unit return of postMessage, so the override
            // always throws.
            override suspend fun postMessage(message: OutgoingChatMessage) = error("socket closed")
        }
        val transport = SelectingConversationTransport(
            selection(CompletableDeferred(ChatInfrastructure.WEBSOCKET)), Provider { Recording("livekit") }, Provider<ChatController> { webSocket },
            CoroutineScope(SupervisorJob() + Dispatchers.Default), ChatConfig(),
        )
        // Unlike a signal, a failed message must come out of postMessage with the controller's own
        // exception message.
        val failure = runCatching {
            withTimeout(10_000) { transport.postMessage(unnamed.TextMessageDto("hi", false, 9, com.rentavo.chat.model.UserMessageType.TEXT)) }
        }.exceptionOrNull()
        assertEquals("socket closed", failure?.message)
    }

    @Test
    fun messagesComeFromTheChosenTransport() = runBlocking {
        // The entry serves as a marker object: assertSame below checks that the transport passes
        // this very instance through.
        val entry = StartFailedState(IllegalStateException("no room"))
        val liveKit = object : ChatController by Recording("livekit") {
            override val chatFlow: Flow<String> = flowOf("unsent hi")
            override fun observeIncomingChatMessages(sessionParams: ChatSessionParams): Flow<ChatEntry> = flowOf(entry)
        }
        val webSocket = object : ChatController by Recording("websocket") {
            override val chatFlow: Flow<String> = flowOf("socket")
            // Throwing here makes the test fail if the transport ever builds the websocket flow
            // while LIVEKIT is chosen.
            override fun observeIncomingChatMessages(sessionParams: ChatSessionParams): Flow<ChatEntry> = error("not chosen")
        }
        val transport = SelectingConversationTransport(
            selection(CompletableDeferred(ChatInfrastructure.LIVEKIT)), Provider<ChatController> { liveKit },
            Provider<ChatController> { webSocket }, CoroutineScope(SupervisorJob() + Dispatchers.Default), ChatConfig(),
        )
        val params = ChatSessionParams(
            ChatData2(ChatType.Daily, "lesson-1", true, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null),
            null, true, AudioRoute.BYTE_STREAM,
        )
        // Getting "unsent hi" from the LiveKit stub instead of "socket" shows that both chatFlow
        // and the incoming messages come from the chosen controller.
        withTimeout(10_000) {
            assertEquals(listOf("unsent hi"), transport.chatFlow.toList())
            assertSame(entry, transport.observeIncomingChatMessages(params).toList().single())
        }
    }
}
