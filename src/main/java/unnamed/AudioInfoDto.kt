/*
 * Serializable holder pairing an audio URL with its per-word timing entries.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AudioInfoDto(val audioUrl: String, val audioTimingInfo: List<TimedWordDto>)
