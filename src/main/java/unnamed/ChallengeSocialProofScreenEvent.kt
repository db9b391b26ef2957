package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's challenge social proof screen was shown (name chosen beside the other screens'). */
object ChallengeSocialProofScreenEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_challenge_social_proof_scrn"
}
