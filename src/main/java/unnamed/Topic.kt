/*
 * Serializable pair of a topic id and its string value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    val topicId: String,
    val topicValue: String,
)
