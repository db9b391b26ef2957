package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding screen that asks for the learner's name was shown. */
object EnterNameScreenEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_name_screen"
}
