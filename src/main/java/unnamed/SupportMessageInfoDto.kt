package unnamed

import kotlinx.serialization.Serializable

/** Support-message state of the settings response. */
@Serializable
data class SupportMessageInfoDto(val email: String, val sentAt: String)
