/*
 * Serializable response with two role names, a scenario and a character gender, read from
 * snake_case JSON keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RandomRolePlayResponse(
    @SerialName("user_role") val userRole: String,
    @SerialName("rentavo_role") val rentavoRole: String,
    val scenario: String,
    @SerialName("character_gender") val characterGender: String
)
