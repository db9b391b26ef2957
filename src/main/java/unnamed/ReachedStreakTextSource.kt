package unnamed

import com.rentavo.app.R

/** The reached streak goal screen's texts: title, subtitle and its two buttons. */
data class ReachedStreakText(val titleRes: Int, val subtitleRes: Int, val setGoalRes: Int, val declineRes: Int)

/** The reached streak goal screen's text variants (the DI built it as `ShareHelper`). */
class ReachedStreakTextSource {
    val texts: List<ReachedStreakText> = listOf(
        ReachedStreakText(
            R.string.str_reached_streak_goal_title,
            R.string.str_reached_streak_goal_subtitle,
            R.string.str_reached_streak_goal_set_goal,
            R.string.str_reached_streak_goal_decline,
        ),
    )
}
