package unnamed

import kotlinx.serialization.Serializable

/**
 * All three fields are nullable, so readers must handle each being null.
 */
@Serializable
data class RangesItemDto(
    val text: String?,
    val start: Int?,
    val length: Int?
)
