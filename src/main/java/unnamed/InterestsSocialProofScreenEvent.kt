package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The interests' social proof screen shown (its name chosen beside the challenge's). */
object InterestsSocialProofScreenEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_interests_social_proof_scrn"
}
