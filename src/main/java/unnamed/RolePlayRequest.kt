package unnamed

import kotlinx.serialization.Serializable

/** Body of the role-play verification call. */
@Serializable
class RolePlayRequest
