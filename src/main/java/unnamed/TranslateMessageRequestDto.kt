package unnamed

import kotlinx.serialization.Serializable

/**
 * DTO for the translate message request
 */
@Serializable
data class TranslateMessageRequestDto(
    val text: String,
    val targetLanguage: String,
)
