/*
 * Serializable abort signal whose type, defaulting to abort, must be present in the input when
 * decoded.
 */
package unnamed

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ChatSendAbortSignalDto(
    @Required val type: String = "abort",
)
