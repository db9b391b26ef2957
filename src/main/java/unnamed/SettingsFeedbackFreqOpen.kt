package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The lesson settings' feedback frequency selector was opened. */
object SettingsFeedbackFreqOpen : AnalyticsEvent {
    override val name: String get() = "settings_feedback_freq_open"
}
