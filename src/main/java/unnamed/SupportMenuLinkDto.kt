package unnamed

import kotlinx.serialization.Serializable

/** One link of a support menu in the device configuration: its title and address. */
@Serializable
data class SupportMenuLinkDto(
    val title: String? = null,
    val url: String? = null,
)
