/*
 * Stores the server's echo of a student message in the lesson, clears the started flag and
 * refreshes the edit buttons, then tracks a sent-message analytics event.
 */
package com.rentavo.chat.core.repository

import com.rentavo.analytics.AnalyticsEvent.UserMessageSent.AnalyticsMsgType
import unnamed.ChatMessageResponse
import unnamed.Logger
import unnamed.UserMessageSentEvent

internal class UiChatMessageAnalytics(private val repository: ChatRepositoryImpl, private val message: ChatMessageResponse) : suspend (String) -> Unit {
    override suspend fun invoke(lessonId: String) {
        repository.chatDatabase.userMessageReceived(lessonId, message)
        repository.started.set(false)
        repository.refreshMessageEditButtonVisibility()
        val text = message.text
        val audioLocation = message.audioPath
        val local = message.messageIndex
        // Blank text counts as zero words; otherwise words are split on single spaces, so "hi
        // there" with two spaces counts as three.
        val messageLengthInWords = if (text.isBlank()) 0 else text.split(" ").size
        val type = if (audioLocation != null) {
            val activeLessonId = repository.lessonId.value
            // Audio at an index still pending transcription in the active lesson is tracked as a
            // video call.
            val videoCall = (activeLessonId != null && local in repository.pendingTranscriptions.getOrDefault(activeLessonId, emptyList()))
            if (videoCall)
                AnalyticsMsgType.video_call
            else
                AnalyticsMsgType.voice
        } else
            AnalyticsMsgType.text
        repository.analyticsImpl.trackEvent(UserMessageSentEvent(lessonId, local, messageLengthInWords, type), null)
        // Resent messages, flagged by isLastMessage, may be blank without an error.
        if (text.isBlank() && !message.isLastMessage) Logger.error(IllegalStateException("empty-student-msg: lesson=$lessonId msg=$local"), "empty-student-msg: server echoed a blank student transcript")
    }
}
