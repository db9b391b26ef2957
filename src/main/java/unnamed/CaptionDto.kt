/*
 * Serializable caption word with its start and end times in seconds.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CaptionDto(val startTimeSec: Double, val endTimeSec: Double, val word: String) {
    companion object
}
