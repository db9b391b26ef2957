/*
 * Serializable pair of topic id and topic value strings, compared by value as a data class.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TopicDto(val topicId: String, val topicValue: String)
