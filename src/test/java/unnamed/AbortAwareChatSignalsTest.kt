/*
 * Checks that AbortAwareChatSignals holds back ordinary chat signals while the shared abort state
 * shows an abort in progress. Closing and aborting still go through, and other signals go through
 * again once the state returns to idle. The fake delegate only records the name of each call it
 * gets, so calls shows what reached it and in what order.
 */
package unnamed

import com.rentavo.chat.model.ChatState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AbortAwareChatSignalsTest {
    private val calls = mutableListOf<String>()
    private val delegate = object : ChatController {
        override val chatFlow = emptyFlow<String>()
        override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = emptyFlow<ChatEntry>()
        override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) { calls += "suggest" }
        override fun postKeepAliveSignal(state: ChatState) { calls += "keepAlive" }
        override fun closeChat() { calls += "close" }
        override fun postFinishLessonSignal(progress: Int) { calls += "finish" }
        override fun postChangeTopicSignal(color: Int, message: String) { calls += "topic" }
        override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) { calls += "edit" }
        override suspend fun postMessage(message: OutgoingChatMessage) { calls += "message" }
        override suspend fun postAbortSignal(): Boolean { calls += "abort"; return true }
    }

    @Test
    fun whileAnAbortIsUnderwaySignalsAreDroppedButCloseAndAbortGoThrough() = runBlocking {
        // The wrapper reads this state flow, so the test changes the wrapper's behaviour by
        // assigning to it.
        val state = MutableStateFlow<AbortState>(AbortingState("lesson-1"))
        val signals = AbortAwareChatSignals(delegate, state)
        // Dropped along with the suggestion request: the state is still AbortingState.
        signals.postFinishLessonSignal(100)
        signals.requestNewSuggestions(1, "more")
        signals.closeChat()
        signals.postAbortSignal()
        // Back at idle, the same finish signal now reaches the delegate and supplies the final
        // "finish".
        state.value = AbortIdleState
        signals.postFinishLessonSignal(100)
        assertEquals(listOf("close", "abort", "finish"), calls)
    }
}
