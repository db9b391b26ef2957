package unnamed

/**
 * Reply suggestions the server generated for the message at [messageIndex] (frame
 * `generated_suggestions`): [key] is the message's transaction id, [isPinned] the frame's `force`.
 */
data class SuggestionsReceived(
    val messageIndex: Int,
    val key: String,
    val suggestions: List<String>,
    val isPinned: Boolean,
) : ChatContent()
