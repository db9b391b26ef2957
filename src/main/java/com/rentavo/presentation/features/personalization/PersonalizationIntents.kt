package com.rentavo.presentation.features.personalization

import com.rentavo.analytics.AnalyticsEvent
import unnamed.PersonalizationIntent

/** The screen was shown; the session starts on the first time. */
object ScreenShown : PersonalizationIntent

/** The translation on screen is closed. */
object ClearSelection : PersonalizationIntent

/** The options are switched between English and the learner's language. */
object ToggleNativeOptions : PersonalizationIntent

/** The final confirmation's fingerprint animation ended: the personalization is complete. */
object FingerprintAnimationCompleted : PersonalizationIntent

/** The learner asked to retry what failed. */
object RetryRequested : PersonalizationIntent

/** The learner left the screen. */
object ExitRequested : PersonalizationIntent

/** The screen came back; a stopped reveal goes on. */
object ResumeRequested : PersonalizationIntent

/** The screen went away; the reveal stops where it stood. */
object RestartRequested : PersonalizationIntent

/** The learner picked the option [optionId], reported under [analyticsKey]. */
data class OptionSelected(val optionId: Int, val analyticsKey: String) : PersonalizationIntent

/** The learner asked to hear the message [messageId] again, slowly. */
data class ReplayStarted(val messageId: String) : PersonalizationIntent

/** The learner left the personalization conversation before its end. */
object SessionExitEvent : AnalyticsEvent {
    override val name: String get() = "rentavo_personalization_exit"
}
