package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The 32-bit warning before hands-free (kept in memory on such devices) was shown. */
object HandsFree32BitWarningDisplayed : AnalyticsEvent {
    override val name: String get() = "hands_free_32bit_warning_displayed"
}

/** The user confirmed the 32-bit warning and turned hands-free on. */
object HandsFree32BitWarningConfirmed : AnalyticsEvent {
    override val name: String get() = "hands_free_32bit_warning_confirmed"
}

/** The user dismissed the 32-bit warning; hands-free stays off. */
object HandsFree32BitWarningDismissed : AnalyticsEvent {
    override val name: String get() = "hands_free_32bit_warning_dismissed"
}

/** Hands-free events of the chat screen. */
sealed class HandsFreeEvent(override val name: String) : AnalyticsEvent {
    /** The user tapped the hands-free toggle. */
    object Toggled : HandsFreeEvent("hands_free_toggled")
}
