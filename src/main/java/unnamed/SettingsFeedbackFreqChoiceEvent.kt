package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.SettingsFeedbackFreqChoice.FeedbackFreqValue

/** The learner changed the feedback frequency in the lesson settings, from [oldValue] to [value]. */
data class SettingsFeedbackFreqChoiceEvent(
    val value: FeedbackFreqValue,
    val oldValue: FeedbackFreqValue,
) : AnalyticsEvent {
    override val name: String get() = "settings_feedback_freq_choice"
    override val properties: Map<String, Any?>
        get() = mapOf("value" to value.value, "old_value" to oldValue.value)
}
