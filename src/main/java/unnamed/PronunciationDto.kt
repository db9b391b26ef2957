/*
 * Serializable pronunciation payload with optional header and content keys, each defaulting to
 * null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PronunciationDto(
    @SerialName("header") val header: PronunciationHeaderDto? = null,
    @SerialName("content") val content: PronunciationContentDto? = null,
)
