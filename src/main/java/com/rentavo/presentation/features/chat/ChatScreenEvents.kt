package com.rentavo.presentation.features.chat

import com.rentavo.analytics.AnalyticsEvent

// The analytics events the chat screen's view model sends on the user's taps and on earned goals.

/** The avatar was tapped. */
data object AvatarTappedEvent : AnalyticsEvent {
    override val name: String get() = "avatar_tapped"
}

/** The avatar was shown or hidden ([action]: show_avatar/hide_avatar) while in [mode]. */
data class AvatarToggleEvent(val action: String, val mode: String) : AnalyticsEvent {
    override val name: String get() = "avatar_toggle"
    override val properties: Map<String, Any?> get() = mapOf("action" to action, "avatar_mode" to mode)
}

/** A lesson challenge was achieved in chat [chatId]. */
data class ChallengeAchievedEvent(
    val chatId: String,
    val challengeType: String,
    val challengeTitle: String,
    val challengeIndex: Int,
    val challengeLevel: String,
    val challengeId: String,
) : AnalyticsEvent {
    override val name: String get() = "challenge_achieved"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "chat_id" to chatId,
            "challenge_type" to challengeType,
            "challenge_title" to challengeTitle,
            "challenge_index" to challengeIndex,
            "challenge_level" to challengeLevel,
            "challenge_id" to challengeId,
        )
}

/** The daily word's goal was earned in a chat. */
data object DailyWordEarnedEvent : AnalyticsEvent {
    override val name: String get() = "daily_word_earned"
}

/** A message's feedback was opened. */
data object FeedbackOpenedEvent : AnalyticsEvent {
    override val name: String get() = "feedback_opened"
}

/** The avatar was put in its floating window. */
data object FloatingAvatarEvent : AnalyticsEvent {
    override val name: String get() = "floating_avatar"
}

/** The avatar was put full screen. */
data object FullScreenAvatarEvent : AnalyticsEvent {
    override val name: String get() = "full_screen_avatar"
}

/** The hint (suggested answers) was asked for. */
data object HintClickedEvent : AnalyticsEvent {
    override val name: String get() = "hint_clicked"
}

/** The lesson's info was opened. */
data object LessonInfoOpenedEvent : AnalyticsEvent {
    override val name: String get() = "lesson_info_opened"
}

/** A message's feedback was opened from the message itself. */
data object MessageFeedbackEvent : AnalyticsEvent {
    override val name: String get() = "message_feedback_opened"
}

/** A voice recording was sent after [durationMillis] ms. */
data class RecordingFinishedEvent(val durationMillis: Long) : AnalyticsEvent {
    override val name: String get() = "recording_finished"
    override val properties: Map<String, Any?> get() = mapOf("duration_ms" to durationMillis)
}

/** The reply options were dismissed. */
data object ReplyOptionsDismissedEvent : AnalyticsEvent {
    override val name: String get() = "reply_options_dismissed"
}

/** The report-a-problem form was opened. */
data object ReportProblemEvent : AnalyticsEvent {
    override val name: String get() = "report_problem_clicked"
}

/** Reset of chat [chatId] was asked for after [turnCount] turns. */
data class ResetChatClickedEvent(val chatId: String, val turnCount: Int) : AnalyticsEvent {
    override val name: String get() = "reset_chat_clicked"
    override val properties: Map<String, Any?> get() = mapOf("chat_id" to chatId, "turn_count" to turnCount)
}

/** Reset of chat [chatId] was confirmed after [turnCount] turns. */
data class ResetConfirmedEvent(val chatId: String, val turnCount: Int) : AnalyticsEvent {
    override val name: String get() = "reset_chat_confirmed"
    override val properties: Map<String, Any?> get() = mapOf("chat_id" to chatId, "turn_count" to turnCount)
}

/** The reset dialog was shown. */
data object ResetDialogShownEvent : AnalyticsEvent {
    override val name: String get() = "reset_chat_dialog_shown"
}

/** The suggested reply was taken. */
data object SuggestedReplyEvent : AnalyticsEvent {
    override val name: String get() = "suggested_reply_clicked"
}

/** The text input was closed. */
data object TextInputClosedEvent : AnalyticsEvent {
    override val name: String get() = "text_input_closed"
}

/** The text input was opened. */
data object TextInputOpenedEvent : AnalyticsEvent {
    override val name: String get() = "text_input_opened"
}

/** Text of a message was selected. */
data object TextSelectedEvent : AnalyticsEvent {
    override val name: String get() = "text_selected"
}

/** The selected text ([spanType]: one word or several) was looked up. */
data class SelectionLookupEvent(val spanType: AnalyticsEvent.SpanType) : AnalyticsEvent {
    override val name: String get() = "selection_lookup"
    override val properties: Map<String, Any?> get() = mapOf("span_type" to spanType.name)
}

/** A topic was picked after the limit of topic changes was reached. */
data object TopicLimitExceededEvent : AnalyticsEvent {
    override val name: String get() = "topic_limit_exceeded"
}

/** Topic [title] was picked, the [selectionCount]th pick in this chat. */
data class TopicSelectedEvent(val title: String, val selectionCount: Int) : AnalyticsEvent {
    override val name: String get() = "topic_selected"
    override val properties: Map<String, Any?> get() = mapOf("topic" to title, "selection_count" to selectionCount)
}

/** The topics were scrolled. */
data object TopicsScrolledEvent : AnalyticsEvent {
    override val name: String get() = "topics_scrolled"
}
