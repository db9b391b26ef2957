package unnamed

/**
 * The topic a stored topic-switch row switched to.
 */
data class TopicDbo(val id: String, val name: String)
