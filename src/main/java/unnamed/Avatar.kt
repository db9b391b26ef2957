package unnamed

import kotlinx.serialization.Serializable

/**
 * One avatar a learner may pick as profile picture: [id] is what the avatar update sends, [url] the
 * image the onboarding preloads, [gender] what is stored as the user's gender once it is picked.
 */
@Serializable
data class Avatar(
    val id: String,
    val url: String? = null,
    val gender: String = "",
)
