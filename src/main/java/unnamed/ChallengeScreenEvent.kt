package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's challenge screen was shown (name chosen beside the other screens'). */
object ChallengeScreenEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_challenge_scrn"
}
