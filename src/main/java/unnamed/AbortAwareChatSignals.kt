package unnamed

import com.rentavo.chat.model.ChatState
import kotlinx.coroutines.flow.StateFlow

/** Wraps a [ChatController] and drops outgoing signals while an abort is in progress
 * (i.e. [stateHolder] currently holds a [RestartingMarker]). */
class AbortAwareChatSignals(
    private val delegate: ChatController,
    private val stateHolder: StateFlow<AbortState>,
) : ChatController {

    override val chatFlow get() = delegate.chatFlow

    /**
     * Inline so that the block can call the suspend postMessage. The holder's value is read once,
     * so an abort that starts after this check does not stop the call.
     */
    private inline fun whenAbortInactive(signal: String, block: ChatController.() -> Unit) {
        val current = stateHolder.value
        // While a RestartingMarker is held, the call is logged and dropped. Nothing is queued or
        // replayed later.
        if (current is RestartingMarker) {
            LogHolder.logger.debug("Dropping $signal: abort active for ${current.abortedLessonUuid}")
            return
        }
        delegate.run(block)
    }

    override fun postKeepAliveSignal(state: ChatState) = whenAbortInactive("postKeepAliveSignal") { postKeepAliveSignal(state) }

    override suspend fun postMessage(
        message: OutgoingChatMessage,
    ) = whenAbortInactive("postMessage") { postMessage(message) }

    override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) =
        whenAbortInactive("postEditDeleteMessage") { postEditDeleteMessage(info) }

    override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) =
        whenAbortInactive("requestNewSuggestions") { requestNewSuggestions(messageIndex, transactionUniqueId) }

    override fun postChangeTopicSignal(color: Int, message: String) =
        whenAbortInactive("postChangeTopicSignal") { postChangeTopicSignal(color, message) }

    /**
     * closeChat, observeIncomingChatMessages, postAbortSignal and chatFlow always reach the
     * delegate, even during an abort.
     */
    override fun closeChat() = delegate.closeChat()

    override fun postFinishLessonSignal(progress: Int) = whenAbortInactive("postFinishLessonSignal") { postFinishLessonSignal(progress) }
    override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = delegate.observeIncomingChatMessages(sessionParams)
    override suspend fun postAbortSignal() = delegate.postAbortSignal()
}
