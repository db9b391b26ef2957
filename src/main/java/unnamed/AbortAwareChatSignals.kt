package unnamed

import com.rentavo.chat.model.ChatState

/** Wraps a [ChatController] and drops outgoing signals while an abort is in progress
 * (i.e. [stateHolder] currently holds a [RestartingMarker]). */
class AbortAwareChatSignals(
    private val delegate: ChatController,
    private val stateHolder: FlowWrapper,
) : ChatController {

    override fun getChatFlow() = delegate.getChatFlow()

    /**
     * Inline so that the block can call the suspend requestReply. The holder's value is read once,
     * so an abort that starts after this check does not stop the call.
     */
    private inline fun whenAbortInactive(signal: String, block: ChatController.() -> Unit) {
        val current = stateHolder.upstream.value
        // While a RestartingMarker is held, the call is logged and dropped. Nothing is queued or
        // replayed later.
        if (current is RestartingMarker) {
            LogHolder.logger.debug("Dropping $signal: abort active for ${current.abortReason()}")
            return
        }
        delegate.run(block)
    }

    override fun setChatState(state: ChatState) = whenAbortInactive("postKeepAliveSignal") { setChatState(state) }

    override suspend fun requestReply(
        userContent: ChatMessage,
    ) = whenAbortInactive("postMessage") { requestReply(userContent) }

    override fun handleEvent(dispatchEvent: ChatEditDeleteMessageInfo) =
        whenAbortInactive("postEditDeleteMessage") { handleEvent(dispatchEvent) }

    override fun showError(statusCode: Int, message: String) =
        whenAbortInactive("requestNewSuggestions") { showError(statusCode, message) }

    override fun showNotice(progress: Int, message: String?) =
        whenAbortInactive("postChangeTopicSignal") { showNotice(progress, message) }

    /**
     * clearChat, sendMessage, awaitFinish and getChatFlow always reach the delegate, even during
     * an abort.
     */
    override fun clearChat() = delegate.clearChat()

    override fun setProgress(progress: Int) = whenAbortInactive("postFinishLessonSignal") { setProgress(progress) }
    override fun sendMessage(params: ChatSessionParams) = delegate.sendMessage(params)
    override suspend fun awaitFinish() = delegate.awaitFinish()
}
