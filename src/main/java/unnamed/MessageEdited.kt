package unnamed

/** The server applied the edit of the student's message at [messageIndex]. */
data class MessageEdited(val messageIndex: Int) : ChatContent()
