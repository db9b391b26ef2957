/*
 * JSON list of streak milestone values; it is empty when the key is absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StreakMilestonesDto(
    val milestones: List<Int> = emptyList(),
)
