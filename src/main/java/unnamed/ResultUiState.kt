/*
 * Holds a result's text, its color string and an optional starred flag.
 */
package unnamed

data class ResultUiState(
    val text: String,
    val color: String,
    val starred: Boolean?
) {
    override fun toString(): String = "ResultUi(text=$text, color=$color, starred=$starred)"
}
