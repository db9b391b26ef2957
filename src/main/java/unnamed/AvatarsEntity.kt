/*
 * Holds a serializable list of avatars that defaults to empty when the field is absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AvatarsEntity(
    val avatars: List<Avatar> = listOf(),
)
