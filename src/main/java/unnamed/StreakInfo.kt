/*
 * Holds a user's streak state: current and longest counts, an optional status and start date, goal
 * and milestone data, repairs, daily stars and history. Equality, hash and text cover all thirteen
 * fields the way a data class does.
 */
package unnamed

import com.rentavo.domain.gateway.StreakStatus

public class StreakInfo(public val userId: String, public val currentStreak: Int,
        public val longestStreak: Int, public val status: StreakStatus?, public val streakStartDate: String?,
        public val goalConfiguration: ArrayList<Any?>, public val goals: ArrayList<Any?>,
        public val repairs: kotlin.collections.List<Any?>, public val nextGoalDays: Int?,
        public val nextMilestones: kotlin.collections.List<Any?>, public val nextMilestoneDays: Int?,
        public val dailyStars: Int?, public val history: ArrayList<Any?>) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreakInfo) return false
        // The fields are compared in declaration order; the lists compare element by element, and
        // for the nullable fields two nulls count as equal.
        return userId == other.userId
                && currentStreak == other.currentStreak
                && longestStreak == other.longestStreak
                && status == other.status
                && streakStartDate == other.streakStartDate
                && goalConfiguration == other.goalConfiguration
                && goals == other.goals
                && repairs == other.repairs
                && nextGoalDays == other.nextGoalDays
                && nextMilestones == other.nextMilestones
                && nextMilestoneDays == other.nextMilestoneDays
                && dailyStars == other.dailyStars
                && history == other.history
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, using 0 for
     * any null nullable field; the order matches equals, so equal objects hash alike.
     */
    public override fun hashCode(): Int {
        var result = userId.hashCode()
        // An Int's hash is its own value, so a currentStreak of 5 adds exactly 5 after the
        // multiply.
        result = 31 * result + (currentStreak.hashCode())
        result = 31 * result + (longestStreak.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (streakStartDate?.hashCode() ?: 0)
        result = 31 * result + (goalConfiguration.hashCode())
        result = 31 * result + (goals.hashCode())
        result = 31 * result + (repairs.hashCode())
        result = 31 * result + (nextGoalDays?.hashCode() ?: 0)
        result = 31 * result + (nextMilestones.hashCode())
        result = 31 * result + (nextMilestoneDays?.hashCode() ?: 0)
        result = 31 * result + (dailyStars?.hashCode() ?: 0)
        // The lists hash by content, so changing goals or history after the object is placed in a
        // hashed collection changes its hash.
        result = 31 * result + (history.hashCode())
        return result
    }

    /**
     * Every field is printed in declaration order, and the lists print all their elements.
     */
    public override fun toString(): String =
            "StreakInfo(userId=$userId, currentStreak=$currentStreak, longestStreak=$longestStreak, status=$status, streakStartDate=$streakStartDate, goalConfiguration=$goalConfiguration, goals=$goals, repairs=$repairs, nextGoalDays=$nextGoalDays, nextMilestones=$nextMilestones, nextMilestoneDays=$nextMilestoneDays, dailyStars=$dailyStars, history=$history)"
}
