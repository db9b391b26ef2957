/*
 * Serializable container for a comparison screen: optional header, item list, texts and buttons,
 * all defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonVersionDto(
    val header: HeaderDto? = null,
    val content: List<ComparisonItemDto>? = null,
    val texts: TextsDto? = null,
    val buttons: ButtonsDto2? = null
)
