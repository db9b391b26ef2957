/*
 * A word shown in practice, with optional highlight and underline color strings.
 */
package unnamed

internal data class PracticeWord(
    val id: Int,
    val text: String,
    val highlightColor: String?,
    val underlineColor: String?
)
