package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The home's unlock of the next lesson asked for. */
data object UnlockLessonClickedEvent : AnalyticsEvent {
    override val name = "unlock_lesson_clicked"
}
