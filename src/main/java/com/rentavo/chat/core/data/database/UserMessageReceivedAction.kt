/*
 * Stores a user message merged with its local row, then adds a RentavoProgress placeholder.
 * Response fields override stored ones, buffered feedback and audio markers are applied after
 * that, and the stored id is kept.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.ChatDbo
import unnamed.ChatMessageResponse
import unnamed.ChatRealTimeFeedback
import unnamed.FeedbackSource
import unnamed.LessonUuidAndMessageNumber
import unnamed.Logger
import unnamed.toChatDbo

private suspend fun ChatLocalDataSource.userMessageReceivedAction(
    lessonUuid: String,
    response: ChatMessageResponse,
    rentavoFeedback: FeedbackSource?,
    livePron: ChatRealTimeFeedback?
) {
    clearProgressMessages()
    val storedMessage = database.getMessage(response.localId, lessonUuid)
    // With rentavoFeedback present, only livePron is used; otherwise feedback comes from the
    // stored audioPath, which is null when there is no row.
    val feedback: ChatRealTimeFeedback? = if (rentavoFeedback != null) {
        livePron
    } else {
        audioFileNamer.feedbackForAudio(storedMessage?.audioPath)
    }
    // Example: rentavoFeedback present, livePron null, and a response that is not audio and has no
    // feedback give isAudio false, even for an audio stored row, unless a buffered marker sets it.
    val isAudio = if (rentavoFeedback != null) livePron != null else storedMessage?.isAudio == true
    val responseFeedback = response.feedback ?: feedback
    var dbo = response.copy(
        feedback = responseFeedback,
        isAudio = response.isAudio || responseFeedback != null || isAudio
    ).toChatDbo(lessonUuid)
    // Stored values fill only fields the response left null, and an empty microWins list counts as
    // absent.
    if (storedMessage != null) {
        dbo = dbo.copy(
            stars = dbo.stars ?: storedMessage.stars,
            progress = dbo.progress ?: storedMessage.progress,
            coachmarkType = dbo.coachmarkType ?: storedMessage.coachmarkType,
            details = dbo.details ?: storedMessage.details,
            microWins = dbo.microWins?.takeIf { it.isNotEmpty() } ?: storedMessage.microWins
        )
    }
    val messageKey = LessonUuidAndMessageNumber(lessonUuid, response.localId)
    // Buffered feedback is applied to the merged row.
    pendingFeedback.remove(messageKey)?.let { buffered ->
        Logger.d("applying buffered student_feedback to msg ${response.localId} (progress=${buffered.progress})")
        dbo = applyFeedback(dbo, buffered)
    }
    if (pendingAudioMarkers.remove(messageKey)) {
        Logger.d("chat-storage: applying buffered audio-capable marker to msg %d", response.localId)
        dbo = dbo.copy(isAudio = true)
    }
    // The id is set last, so the written row carries the stored row's id.
    if (storedMessage != null) dbo = dbo.copy(id = storedMessage.id)
    database.insert(dbo)
    // Resent messages add no RentavoProgress placeholder.
    if(!response.isResent){
        val now = System.currentTimeMillis()
        val dbo = ChatDbo(
            timestamp = now,
            chatType = ChatTypeDbo.RentavoProgress,
            contentTimestamp = now,
            content = "",
            lessonUuid = lessonUuid
        )
        database.insert(dbo)
    }


}
