package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's avatar screen was shown (name chosen beside the other screens'). */
object AvatarScreenViewedEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_avatar_scrn"
}
