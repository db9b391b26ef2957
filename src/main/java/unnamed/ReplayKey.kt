package unnamed

/** Identifies one message of a chat: the chat (lesson) id and the message index. */
data class ReplayKey(val id: String, val index: Int)
