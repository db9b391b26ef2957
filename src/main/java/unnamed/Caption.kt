/*
 * Data holder pairing a word with its start and end millisecond times.
 */
package unnamed

data class Caption(
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val word: String,
)
