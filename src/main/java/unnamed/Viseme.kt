/*
 * Holds one viseme type with its start and end times in seconds.
 */
package unnamed

data class Viseme(
    val startTimeSec: Float,
    val endTimeSec: Float,
    val type: String,
)
