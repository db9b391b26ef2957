package unnamed

import kotlinx.serialization.Serializable

/** One word of an audio track with its timing. */
@Serializable
data class TimedWordDto(val startSeconds: Double, val endSeconds: Double, val word: String)
