/*
 * Serializable data class holding a list of goal strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GoalsRequest (
    val goals: List<String>,
)
