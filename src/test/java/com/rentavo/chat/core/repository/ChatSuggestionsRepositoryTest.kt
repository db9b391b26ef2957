/*
 * Checks that suggestions asked for through the chat controller are merged with those already
 * stored for a message, and that the first of them is then injected into the message list right
 * after that message. An in-memory Room database backs both the local chat data source and the
 * repository. A stub controller completes a deferred when it is asked, so the test can wait until
 * the request has gone out before delivering the answer.
 */
package com.rentavo.chat.core.repository

import androidx.room.Room
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.model.ChatState
import com.rentavo.data.database.RentavoDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AbortAwareChatSignals
import unnamed.AbortIdleState
import unnamed.AbortState
import unnamed.AudioFileNamer
import unnamed.ChatController
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatEntry
import unnamed.ChatSessionParams
import unnamed.ChatSuggestion
import unnamed.OutgoingChatMessage
import unnamed.RentavoResponse
import unnamed.SuggestionsReceived

@RunWith(RobolectricTestRunner::class)
class ChatSuggestionsRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries keeps Room from rejecting queries made on the test thread; the
     * database lives only as long as this test instance.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
    private val local = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
        ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer()),
        InstallReferrerListener(db), AudioFileNamer(),
    )
    /**
     * Completed by the stub's requestNewSuggestions with the message index and transaction id
     * joined by one space, so the test learns both what was asked and when.
     */
    private val asked = CompletableDeferred<String>()
    /**
     * Only requestNewSuggestions does anything; the other members are empty flows or no-ops, and
     * postAbortSignal reports success.
     */
    private val controller = object : ChatController {
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = emptyFlow<ChatEntry>()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) { asked.complete("$messageIndex $transactionUniqueId") }
        override fun postKeepAliveSignal(state: ChatState) {}
        override fun closeChat() {}
        override fun postFinishLessonSignal(progress: Int) {}
        override fun postChangeTopicSignal(color: Int, message: String) {}
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {}
        override suspend fun postMessage(message: OutgoingChatMessage) {}
        override suspend fun postAbortSignal() = true
    }
    private val repository = ChatSuggestionsRepository(
        db.chatSuggestionDao(), AbortAwareChatSignals(controller, MutableStateFlow<AbortState>(AbortIdleState)), local,
    )

    /**
     * Closed after each test so no in-memory database outlives its test.
     */
    @After fun close() = db.close()

    @Test
    fun askedForSuggestionsAreMergedWithTheStoredOnesAndShownAfterTheirMessage() = runBlocking {
        // A tutor message with index 2, transaction t2 and text Hi for the suggestions to attach
        // to.
        val tutor = RentavoResponse(0, 2, "t2", 0, 1, "Hi", null, false, false, null, false, null, null, null, null)
        local.insertMessages("l1", listOf(tutor), null)
        // Seeds a first set a, b for message 2 before any request, so the later answer has
        // something to merge with.
        repository.handleSuggestionsReceived("l1", SuggestionsReceived(2, "t2", listOf("a", "b"), false))

        // Run concurrently so the answer can be delivered while the request is still pending; the
        // await below lets it finish.
        val request = async { repository.requestNewSuggestions("l1", 2, "t2") }
        // Resumes only once the repository has passed index 2 and transaction t2 to the
        // controller.
        assertEquals("2 t2", asked.await())
        repository.handleSuggestionsReceived("l1", SuggestionsReceived(2, "t2", listOf("b", "c"), false))
        request.await()

        // Stored a, b plus received b, c gives a, b, c: the repeated b is kept once and the first
        // order stays.
        assertEquals(listOf("a", "b", "c"), db.chatSuggestionDao().getSuggestionRow(2, "l1").suggestions)
        val shown = repository.injectSuggestionIntoMessages(local.getAllMessages("l1"), 2, "l1")
        // Position 0 holds the tutor message, so the injected suggestion at position 1 comes right
        // after it, carrying the first stored text a and the id -1002 the repository assigns.
        assertEquals(ChatSuggestion(-1002, 2, 2, "t2", "a", false), shown[1])
    }
}
