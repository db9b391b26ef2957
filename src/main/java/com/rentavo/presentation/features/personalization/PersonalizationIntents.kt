package com.rentavo.presentation.features.personalization

import com.rentavo.analytics.AnalyticsEvent
import unnamed.Intent2

/** The screen was shown; the session starts on the first time. */
object ScreenShown : Intent2

/** The translation on screen is closed. */
object ClearSelection : Intent2

/** The options are switched between English and the learner's language. */
object ToggleNativeOptions : Intent2

/** The final confirmation's fingerprint animation ended: the personalization is complete. */
object FingerprintAnimationCompleted : Intent2

/** The learner asked to retry what failed. */
object RetryRequested : Intent2

/** The learner left the screen. */
object ExitRequested : Intent2

/** The screen came back; a stopped reveal goes on. */
object ResumeRequested : Intent2

/** The screen went away; the reveal stops where it stood. */
object RestartRequested : Intent2

/** The learner picked the option [optionId], reported under [analyticsKey]. */
data class OptionSelected(val optionId: Int, val analyticsKey: String) : Intent2

/** The learner asked to hear the message [messageId] again, slowly. */
data class ReplayStarted(val messageId: String) : Intent2

/** The learner left the personalization conversation before its end. */
object SessionExitEvent : AnalyticsEvent {
    override val name: String get() = "rentavo_personalization_exit"
}
