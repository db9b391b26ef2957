package unnamed

/**
 * A conversation topic: its id and the text shown for it.
 */
data class ChatTopic(
    val id: String,
    val displayValue: String,
)
