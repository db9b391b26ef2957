/*
 * Serializable goal entry: a name, its goal ID and whether it is checked.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserGoalsVerticalsDto(val isChecked: Boolean, val name: String, val userGoalId: String)
