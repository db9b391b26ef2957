package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The feature install waits for the user to confirm it. */
object ConfirmationRequiredEvent : AnalyticsEvent {
    override val name: String get() = "dynamic_feature_confirmation_required"
}
