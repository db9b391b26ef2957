package unnamed

/**
 * The student's league as the app keeps it: today's card, the current league (if joined), past
 * leagues and the pending event.
 */
data class StudentLeagueInfo(
    val dailyLesson: DailyLesson,
    val isDisabled: Boolean,
    val isGhost: Boolean,
    val leagueInfo: LeagueInfo?,
    val joinStars: Int?,
    val leagueState: String,
    val history: List<LeagueHistory>,
    val secondsLeft: Long?,
    val userId: String,
    val leagueEvent: LeagueEvent?,
    val fullName: String,
    val avatarUrl: String,
)
