package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's find-out screen was shown. */
object SourceViewed : AnalyticsEvent {
    override val name: String get() = "onboarding_find_out_scrn"
}
