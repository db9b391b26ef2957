package unnamed

import kotlinx.serialization.Serializable

/** The avatars the user may choose from. */
@Serializable
class AvatarsResponse(val avatars: List<AvatarType> = emptyList())
