package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's feedback frequency follow-up screen was shown (name chosen beside the other screens'). */
object ACTION_ONBOARDING_FEEDBACK_FREQUENCY_FOLLOW_UP_SHOWN : AnalyticsEvent {
    override val name: String get() = "onboarding_feedback_frequency_follow_up_scrn"
}
