/*
 * Serializable support menu metadata; links stays null when absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SupportMenuMetadataDto(
    val links: List<SupportMenuLinkDto>? = null
)
