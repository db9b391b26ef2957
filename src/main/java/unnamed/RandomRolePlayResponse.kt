package unnamed

import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so decoding fails if any is missing.
 */
@Serializable
data class RandomRolePlayResponse(
    val userRole: String,
    val rentavoRole: String,
    val scenario: String,
    val characterGender: String
)
