/*
 * Identifies a message by its lesson UUID and index, compared by value.
 */
package unnamed

data class MessageKey(
    val lessonUuid: String, val messageIndex: Int
)
