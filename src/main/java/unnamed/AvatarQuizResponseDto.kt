/*
 * Serializable response body holding the list of quiz message DTOs.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AvatarQuizResponseDto(
    val messages: List<AvatarQuizMessageDto>,
)
