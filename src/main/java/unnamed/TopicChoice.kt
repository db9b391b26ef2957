/*
 * Selectable topic with an id, an analytics key, an optional emoji and a label.
 */
package unnamed

data class TopicChoice(
    val id: Int,
    val analyticsKey: String,
    val emoji: String?,
    val label: String,
)
