package unnamed

/**
 * Represents an event when a topic is clicked with a [topicId].
 *
 * @property topicId The identifier of the clicked topic
 */
data class TopicClicked(
    val topicId: String,
) : UiEvent3
