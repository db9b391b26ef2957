package unnamed

/**
 * UI state for the student's league info.
 */
data class StudentLeagueInfoUi(
    val dailyLesson: DailyLessonInfo,
    val joinStars: Int?,
    val history: ArrayList<*>,
    val currentLeagueInfo: LeagueInfo?,
    val secondsLeft: Long?,
    val isGhost: Boolean,
    val useId: String,
    val leagueEvent: LeagueEventUi?,
)
