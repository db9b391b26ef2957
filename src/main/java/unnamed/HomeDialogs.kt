package unnamed

/** The rating request home asks to show; id names the request the answer goes to. */
data class RatingDialog(val id: String)

/** The broken-streak repair offer home asks to show, for a streak of [days] days. */
data class BrokenStreakDialog(val days: Int)

/** The language the app's texts are shown in. */
data class AppLanguage(val code: String, val name: String)
