package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The great-choice (reason social proof) screen loaded its author, as it is shown; the name is chosen, none is given. */
object SocialProofAuthorsLoaded : AnalyticsEvent {
    override val name: String get() = "onboarding_great_choice_scrn"
}
