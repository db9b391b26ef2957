/*
 * Serializable goal entry whose fields are all optional and default to null when missing from the
 * JSON.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserGoalVerticals(
    @SerialName("is_checked") val isChecked: Boolean? = null,
    val name: String? = null,
    @SerialName("user_goal_id") val userGoalId: String? = null,

)
