/*
 * Describes one selectable personalization choice: a numeric id, an analytics key and display
 * text.
 */
package unnamed

data class PersonalizationOption(
    val id: Int,
    val analyticsKey: String,
    val text: PersonalizationText,
)
