package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.domain.entities.LessonChallengeType

/** The learner left the lesson challenges screen with back. */
object BackClickedEvent : AnalyticsEvent {
    override val name: String get() = "lesson_challenges_back_clicked"
}

/** A challenge card (other than the daily word) was shown. */
data class ChallengeShownEvent(
    val challengeId: String,
    val challengeTitle: String,
    val challengeType: LessonChallengeType,
) : AnalyticsEvent {
    override val name: String get() = "lesson_challenge_shown"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "challenge_id" to challengeId,
            "challenge_title" to challengeTitle,
            "challenge_type" to challengeType.apiValue,
        )
}

/** The daily word card was shown, with its word. */
data class DailyWordShownEvent(val word: String) : AnalyticsEvent {
    override val name: String get() = "lesson_challenge_daily_word_shown"
    override val properties: Map<String, Any?>
        get() = mapOf("word" to word)
}
