/*
 * Serializable response wrapping one required translation data object.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TranslateMessageResponseDto(
    val data: TranslationData,
)
