/*
 * Analytics event for the streak screen; its properties map is computed once at construction.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class StreakScreenEvent(
    val streak: Int,
    val copyId: String,
    val isMilestone: Boolean,
    val milestoneValue: Int?
) : AnalyticsEvent {
    override val name: String = "streak_scrn"
    /**
     * is_milestone is sent as "yes" or "no", and milestone_value is added only when non-null. For
     * example, streak 7, copyId "a", isMilestone true and milestoneValue 7 give four entries,
     * while a null milestoneValue gives three.
     */
    override val properties: Map<String, Any> = mapOf<String, Any>(
        "streak" to streak,
        "copy_id" to copyId,
        "is_milestone" to if (isMilestone) "yes" else "no",
    ) + if (milestoneValue != null) mapOf("milestone_value" to milestoneValue) else emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreakScreenEvent) return false
        if (streak != other.streak) return false
        if (copyId != other.copyId) return false
        if (isMilestone != other.isMilestone) return false
        if (milestoneValue != other.milestoneValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = streak.hashCode()
        result = 31 * result + copyId.hashCode()
        result = 31 * result + isMilestone.hashCode()
        // A null milestoneValue contributes 0.
        result = 31 * result + (milestoneValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StreakScreen(streak=$streak, copyId=$copyId, isMilestone=$isMilestone, milestoneValue=$milestoneValue)"
}
