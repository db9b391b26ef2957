/*
 * Serializable record pairing an original text with its transcription string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ItemDto(
    val original: String,
    val transcription: String,
)
