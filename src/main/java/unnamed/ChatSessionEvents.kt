package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.ChatScreen.AnalyticChatType

// The analytics events the chat view model's delegate sends: the screen opened, the recording
// cancelled, the suggestion blinking, the lesson completed, and the daily events it sends once a
// day.

/** The chat screen was opened for lesson [lessonUuid], over the chat [infrastructure]. */
data class ChatScreenOpenedEvent(
    val lessonUuid: String,
    val chatType: AnalyticChatType,
    val infrastructure: String,
) : AnalyticsEvent {
    override val name: String get() = "chat_screen_opened"
    override val properties: Map<String, Any?>
        get() = mapOf("lesson_uuid" to lessonUuid, "chat_type" to chatType.name, "infrastructure" to infrastructure)
}

/** The first chat screen opened today. */
data object DailyChatScreenOpenedEvent : AnalyticsEvent {
    override val name: String get() = "daily_chat_screen_opened"
}

/** The first student message sent today. */
data object DailyFirstStudentMessageEvent : AnalyticsEvent {
    override val name: String get() = "daily_first_student_message"
}

/** The first lesson completed today. */
data class DailyLessonCompletedEvent(val topicName: String, val lessonUuid: String) : AnalyticsEvent {
    override val name: String get() = "daily_lesson_completed"
    override val properties: Map<String, Any?> get() = mapOf("topic_name" to topicName, "lesson_uuid" to lessonUuid)
}

/** Lesson [lessonUuid] of chat type [chatType] was completed. */
data class LessonCompletedEvent(val chatType: String, val lessonUuid: String) : AnalyticsEvent {
    override val name: String get() = "lesson_completed"
    override val properties: Map<String, Any?> get() = mapOf("chat_type" to chatType, "lesson_uuid" to lessonUuid)
}

/** A recording was cancelled after [durationMs] milliseconds (0 when its start is unknown). */
data class RecordingCancelledEvent(val durationMs: Long) : AnalyticsEvent {
    override val name: String get() = "recording_cancelled"
    override val properties: Map<String, Any?> get() = mapOf("duration_ms" to durationMs)
}

/** The suggestion button started blinking to nudge an inactive student. */
data object SuggestionBlinkingShownEvent : AnalyticsEvent {
    override val name: String get() = "suggestion_blinking_shown"
}
