/*
 * Applies student feedback to the stored message named by messageIndex, merging through
 * applyFeedback. If that row is not stored yet, the feedback waits in pendingFeedback under lesson
 * and number until userMessageReceivedAction applies it.
 */
package com.rentavo.chat.core.data.database

import unnamed.LessonUuidAndMessageNumber
import unnamed.Logger
import unnamed.RentavoFeedback

private suspend fun ChatLocalDataSource.rentavoFeedbackReceivedAction(
    lessonUuid: String,
    rentavoFeedback: RentavoFeedback
) {
    val messageNumber = rentavoFeedback.messageIndex

    val storedRentavoMessage = database.getMessage(messageNumber, lessonUuid)
    if (storedRentavoMessage == null) {


        Logger.d(
            "student_feedback for msg $messageNumber arrived before its student row, buffering (progress=${rentavoFeedback.progress})"
        )
        pendingFeedback[LessonUuidAndMessageNumber(lessonUuid, messageNumber)] = rentavoFeedback
        return
    }

    val updatedRentavoMessage = applyFeedback(storedRentavoMessage, rentavoFeedback)
    database.insert(updatedRentavoMessage)
}
