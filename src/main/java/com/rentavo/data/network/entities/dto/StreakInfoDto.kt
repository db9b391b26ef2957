package com.rentavo.data.network.entities.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Streak state as the streak endpoints return it; the streak gateway maps it to StreakInfo. The
 * nested goal, goal-progress and history rows carry the wire names of their serializer copies.
 */
@Serializable
data class StreakInfoDto(
    @SerialName("user_id") val userId: String,
    @SerialName("current_streak") val currentStreak: Int = 0,
    @SerialName("longest_streak") val longestStreak: Int = 0,
    val status: StreakStatusDto? = null,
    @SerialName("streak_start_date") val streakStartDate: String? = null,
    @SerialName("goal_configuration") val goalConfiguration: List<StreakGoalDto> = emptyList(),
    val goals: List<StreakGoalProgressDto> = emptyList(),
    val repairs: List<String> = emptyList(),
    @SerialName("next_goal_days") val nextGoalDays: Int? = null,
    @SerialName("next_milestones") val nextMilestones: List<Int> = emptyList(),
    @SerialName("next_milestone_days") val nextMilestoneDays: Int? = null,
    @SerialName("daily_stars") val dailyStars: Int? = null,
    val history: List<StreakHistoryEntryDto> = emptyList(),
) {
    @Serializable
    enum class StreakStatusDto {
        @SerialName("active") ACTIVE,
        @SerialName("broken") BROKEN,
        @SerialName("ended") ENDED,
    }

    /** A goal the learner may pick: its length in days and the gems it rewards. */
    @Serializable
    data class StreakGoalDto(val days: Int, val gems: Int)

    @Serializable
    data class StreakHistoryEntryDto(
        @SerialName("start_date") val startDate: String,
        @SerialName("end_date") val endDate: String,
        @SerialName("repair_dates") val repairDates: List<String>,
    )

    /**
     * When decoding, status, completedAt and streakWhenSet may be absent and take their defaults.
     * The other four fields are required, and a missing one fails decoding. Dates stay raw strings.
     */
    @Serializable
    data class StreakGoalProgressDto(
        val goalDays: Int,
        val gemsReward: Int,
        val status: StreakGoalStatusDto = StreakGoalStatusDto.ACTIVE,
        val startedAt: String,
        val completedAt: String? = null,
        val streakWhenSet: Int? = null,
        val isRewarded: Boolean,
    ) {
        @Serializable
        enum class StreakGoalStatusDto {
            @SerialName("active") ACTIVE,
            @SerialName("completed") COMPLETED,
            @SerialName("ended") ENDED,
        }
    }
}
