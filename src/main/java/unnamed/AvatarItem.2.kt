package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys still decode.
 */
@Serializable
data class AvatarItem(
    val imageUrl: String? = null,
    val fileName: String? = null,
    val gender: String? = null,
)
