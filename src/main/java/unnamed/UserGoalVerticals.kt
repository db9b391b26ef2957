package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any may be absent when decoded.
 */
@Serializable
data class UserGoalVerticals(
    val isChecked: Boolean? = null,
    val name: String? = null,
    val userGoalId: String? = null,

)
