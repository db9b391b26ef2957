/*
 * Serializable list of streak milestone integers, printed as StreakMilestones(milestones=...).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StreakMilestonesDto2(val milestones: List<Int>) {
    override fun toString(): String = "StreakMilestones(milestones=$milestones)"
}
