package unnamed

import kotlinx.serialization.Serializable

/**
 * One avatar of the avatars response. Every field defaults to null, so absent JSON keys still
 * decode.
 */
@Serializable
data class AvatarType(
    val imageUrl: String? = null,
    val fileName: String? = null,
    val gender: String? = null,
)

/** The avatar as the app keeps it: its file name is the id the avatar update names. */
fun AvatarType.toAvatar(): Avatar = Avatar(id = fileName.orEmpty(), url = imageUrl, gender = gender.orEmpty())
