package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationDifficultyChoice.DifficultySelection
import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationFeedbackChoice.FeedbackSelection
import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationSpeedChoice.SpeedSelection

/** The personalization coordinator's name for the events it tracks. */
typealias TrackableEvent = AnalyticsEvent

/** In the personalization conversation the learner answered on the lessons' English level. */
data class DifficultyChoiceEvent(val selection: DifficultySelection) : AnalyticsEvent {
    override val name: String get() = "rentavo_personalization_difficulty_choice"
    override val properties: Map<String, Any?> get() = mapOf("value" to selection.value)
}

/** In the personalization conversation the learner answered on the amount of feedback. */
data class FeedbackChoiceEvent(val selection: FeedbackSelection) : AnalyticsEvent {
    override val name: String get() = "rentavo_personalization_feedback_choice"
    override val properties: Map<String, Any?> get() = mapOf("value" to selection.value)
}

/** In the personalization conversation the learner answered on the tutor's speaking speed. */
data class SpeedChoiceEvent(val selection: SpeedSelection) : AnalyticsEvent {
    override val name: String get() = "rentavo_personalization_speed_choice"
    override val properties: Map<String, Any?> get() = mapOf("value" to selection.value)
}
