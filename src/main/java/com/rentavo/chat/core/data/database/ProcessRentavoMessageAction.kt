/*
 * Saves an incoming Rentavo message, then applies what arrived for it earlier. Progress rows are
 * cleared, and the row is updated if one exists for that lesson and number or inserted if not. Any
 * pending audio marker and buffered suggestions under that key are then consumed.
 */
package com.rentavo.chat.core.data.database

import unnamed.ChatDbo
import unnamed.LessonUuidAndMessageNumber
import unnamed.Logger

private suspend fun ChatLocalDataSource.processRentavoMessageAction(
    lessonUuid: String,
    chatDbo: ChatDbo
) {
    clearProgressMessages()
    val storedMessage = database.getMessage(chatDbo.messageNumber, lessonUuid)
    var messageToSave = chatDbo
    // An audio-capable marker may have been buffered before this row existed.
    val flushed = pendingAudioMarkers.remove(LessonUuidAndMessageNumber(lessonUuid, chatDbo.messageNumber))
    if (storedMessage == null) {
        if (flushed) messageToSave = messageToSave.copy(isAudio = true)
    } else {
        // An existing row keeps its id, and isAudio only turns on: stored true, incoming false and
        // no marker still saves true.
        messageToSave = messageToSave.copy(
            id = storedMessage.id,
            isAudio = messageToSave.isAudio || storedMessage.isAudio || flushed
        )
    }

    if (storedMessage != null) {
        database.update(messageToSave)
    } else {
        database.insert(messageToSave)
    }


    val bufferedFeedback =
        pendingByLesson.remove(LessonUuidAndMessageNumber(lessonUuid, chatDbo.messageNumber))
            ?: return
    // Suggestions are dropped only when the ids differ and the row has one; a row with a null
    // transactionId accepts any buffered suggestions.
    if (bufferedFeedback.transactionId != messageToSave.transactionId &&
        messageToSave.transactionId != null
    ) {
        Logger.w(
            "dropping buffered generated_suggestions for msg ${chatDbo.messageNumber}: txn mismatch (sugg=${bufferedFeedback.transactionId}, row=${messageToSave.transactionId})"
        )
        return
    }
    Logger.d("applying buffered generated_suggestions to msg ${chatDbo.messageNumber}")
    suggestionsDatabase.insert(bufferedFeedback)
}
