package unnamed

import com.rentavo.chat.model.ChatState
import kotlinx.coroutines.flow.Flow

/**
 * A chat's connection to the server, over WebSocket or LiveKit: what comes in, and the signals
 * and messages that go out.
 */
interface ChatController {
    /** Outgoing messages the connection could not send, kept for the next connection. */
    val chatFlow: Flow<String>

    /** Connection events and decoded messages of one chat session. */
    fun observeIncomingChatMessages(sessionParams: ChatSessionParams): Flow<ChatEntry>

    fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String)

    fun postKeepAliveSignal(state: ChatState)

    fun closeChat()

    fun postFinishLessonSignal(progress: Int)

    fun postChangeTopicSignal(color: Int, message: String)

    fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo)

    suspend fun postMessage(message: OutgoingChatMessage)

    /** Asks the server to abort the lesson; false when the signal could not be sent. */
    suspend fun postAbortSignal(): Boolean
}
