package unnamed

import com.rentavo.presentation.features.chat.ChatViewModelDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector behind several [ChatViewModelDelegate] flows, selected by [mode]:
 * - **mode 0**: emits whether the suggested reply should be shown in the first lesson
 * - **mode 1**: emits the words of the text while voice is enabled, otherwise an empty list
 * - **other modes**: passes on only the pairs that should start auto recording
 */
internal class ChatStateCollector(
    val downstream: FlowCollector<Any?>,
    val chatDelegate: ChatViewModelDelegate,
    val mode: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each mode expects its own value type; a mismatched value fails the cast with
        // ClassCastException.
        when (mode.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val shape = value as ShapeStyle<PhoneNumberPagerState?>?
                val hintShown = chatDelegate.userDataManager.getWasSuggestedHintShown() ?: false
                val result: Boolean
                // True only with no shape, hint not yet shown, and some response whose localId
                // exceeds 3; ids 1 to 4 give true, 1 to 3 give false.
                if (shape == null && !hintShown) {
                    @Suppress("UNCHECKED_CAST")
                    val messages = chatDelegate.displayedChatMessages.value as List<ChatMessage>
                    result =
                        messages.any { message -> message is ChatMessageResponse && message.localId > 3 }
                } else {
                    result = false
                }
                downstream.emit(result)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as String
                val newValue = if (chatDelegate.isVoiceEnabled.value) {
                    // Splits on single spaces: "a  b" gives ["a", "", "b"] and "" gives [""].
                    content.split(" ")
                } else {
                    listOf()
                }
                downstream.emit(newValue)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                value as Pair<Boolean, PlaybackEvent>
                val isVoiceEnabled = value.first
                val playbackEvent = value.second
                // Pairs failing the check are dropped, not passed on as false.
                if (chatDelegate.chatEnvironment.shouldStartAutoRecording(isVoiceEnabled, playbackEvent)) {
                    downstream.emit(value)
                }
            }
        }
    }
}
