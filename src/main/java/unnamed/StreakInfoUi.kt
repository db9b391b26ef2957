package unnamed

import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakHistoryEntryDto
import com.rentavo.domain.gateway.StreakStatus
import com.rentavo.presentation.features.streak.StreakStatusUi
import com.rentavo.presentation.features.streak.StreakGoalStatusUi
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * A streak goal as the streak screens read it: its length, reward and state, the day it was
 * completed and the streak at which it completes ([goalStreak], the goal's days).
 */
data class StreakGoalUi(
    val goalDays: Int,
    val gemsReward: Int,
    val status: StreakGoalStatusUi,
    val completedAt: LocalDate?,
    val goalStreak: Int,
)

/**
 * The streak as the streak screens read it: the current streak, the active goal's days (null with
 * none), the goals, which days of this week (Monday first) the streak covers, the days to the
 * next milestone (the response's `next_milestone_days`), and for the calendar the streak's state,
 * its first day and the runs of days of its history (all but the current one passed).
 */
data class StreakInfoUi(
    val currentStreak: Int,
    val goalDays: Int?,
    val goals: List<StreakGoalUi>,
    val weekProgress: List<Boolean>,
    val daysToNextMilestone: Int? = null,
    val status: StreakStatusUi? = null,
    val streakStartDate: LocalDate? = null,
    val history: List<StreakDateRange> = emptyList(),
)

/** Today in the device's time zone. */
fun LocalDate.Companion.currentDate(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * Maps the streak (the gateway's goal rows in its untyped goal list) for the screens; no streak
 * reads as a streak of zero with no goals.
 */
fun StreakInfo?.toUiState(today: LocalDate = LocalDate.currentDate()): StreakInfoUi {
    val streak = this?.currentStreak ?: 0
    val goals = this?.goals.orEmpty().filterIsInstance<StreakGoalProgressDto>().map { goal ->
        StreakGoalUi(
            goalDays = goal.goalDays,
            gemsReward = goal.gemsReward,
            status = when (goal.status) {
                StreakGoalStatusDto.ACTIVE -> StreakGoalStatusUi.ACTIVE
                StreakGoalStatusDto.COMPLETED -> StreakGoalStatusUi.COMPLETED
                StreakGoalStatusDto.ENDED -> StreakGoalStatusUi.ENDED
            },
            // The backend's dates start with the ISO day (a time may follow).
            completedAt = goal.completedAt?.take(10)?.toDateOrNull(),
            goalStreak = goal.goalDays,
        )
    }
    // The streak's days end today: a day of this week counts when it lies within them.
    val monday = today.minus(DatePeriod(days = today.dayOfWeek.ordinal - DayOfWeek.MONDAY.ordinal))
    val weekProgress = (0 until 7).map { offset ->
        val day = monday.plus(DatePeriod(days = offset))
        day <= today && day > today.minus(DatePeriod(days = streak))
    }
    val startDate = this?.streakStartDate?.take(10)?.toDateOrNull()
    return StreakInfoUi(
        currentStreak = streak,
        goalDays = goals.firstOrNull { it.status == StreakGoalStatusUi.ACTIVE }?.goalDays,
        goals = goals,
        weekProgress = weekProgress,
        daysToNextMilestone = this?.nextMilestoneDays,
        status = when (this?.status) {
            StreakStatus.ACTIVE -> StreakStatusUi.ACTIVE
            StreakStatus.BROKEN -> StreakStatusUi.BROKEN
            StreakStatus.ENDED -> StreakStatusUi.ENDED
            null -> null
        },
        streakStartDate = startDate,
        history = this?.history.orEmpty().filterIsInstance<StreakHistoryEntryDto>().mapNotNull { entry ->
            val start = entry.startDate.take(10).toDateOrNull() ?: return@mapNotNull null
            StreakDateRange(start, entry.endDate.take(10).toDateOrNull() ?: start, passed = start != startDate)
        },
    )
}
