package unnamed

/**
 * A message the server sends in the student's name.
 */
data class UserMessage(
    val content: String?,
) : ChatContent()
