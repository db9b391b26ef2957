/*
 * Holds a practice text with its color and an optional starred flag.
 */
package unnamed

data class PracticeResult(
    val text: String,
    val color: String,
    val starred: Boolean?,
)
