/*
 * Practice text paired with its word list, whose element type is unconstrained.
 */
package unnamed

data class PracticeEntity(
    val text: String,
    val words: ArrayList<*>
)
