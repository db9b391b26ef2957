package unnamed

import kotlinx.serialization.Serializable

/** Support-message state of the settings response. */
@Serializable
class SupportMessageInfoDto
