package unnamed

/**
 * The day streak screen's state (DayStreakViewModel): the share pop-up, the active goal's days, the
 * streak, its texts, whether the streak is a milestone, the animation, the milestone texts and
 * the days of this week the streak covers.
 */
data class StreakUiState(
    val showShareStreakPopUp: Boolean,
    val goalDays: Int?,
    val streakDays: Int,
    val title: String,
    val achievedText: String,
    val achievedSubtitle: String,
    val achievedDescription: String,
    val isStreakAchieved: Boolean,
    val isAnimating: Boolean,
    val milestoneTitle: String,
    val milestoneDescription: String,
    val weekProgress: List<Boolean>?,
)
