/*
 * Pairs a word with integer start and end positions, with value equality from the data class.
 */
package unnamed

data class WordOffset(
    val word: String,
    val start: Int,
    val end: Int,
)
