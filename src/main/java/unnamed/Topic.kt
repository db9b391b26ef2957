package unnamed

data class Topic(
    val topicId: String,
    val topicValue: String,
)
