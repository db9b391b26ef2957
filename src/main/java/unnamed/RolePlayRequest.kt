package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the role-play verification call: the role play as the user wrote it, under the names the
 * random role play comes in (`RandomRolePlayResponse`).
 */
@Serializable
data class RolePlayRequest(
    @SerialName("user_role") val userRole: String,
    @SerialName("rentavo_role") val rentavoRole: String,
    val scenario: String,
)
