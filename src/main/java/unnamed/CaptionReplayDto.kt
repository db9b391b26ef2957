/*
 * Serializable data holding one word with its start and end millisecond times.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CaptionReplayDto(val startMs: Long, val endMs: Long, val word: String)
