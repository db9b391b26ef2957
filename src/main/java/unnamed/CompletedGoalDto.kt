/*
 * Serializable goal record whose id and type default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CompletedGoalDto(
    val id: String? = null,
    val type: String? = null,
)
