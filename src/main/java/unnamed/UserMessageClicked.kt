/*
 * UI event that pairs a chat message with a text range inside it.
 */
package unnamed

data class UserMessageClicked(
    val message: ChatMessageResponse,
    val range: MessageTextRange,
) : UiEvent
