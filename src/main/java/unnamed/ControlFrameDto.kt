/*
 * Serializable control frame whose only content is its type string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ControlFrameDto(
    val type: String,
)
