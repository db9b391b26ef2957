/*
 * Runs the DAO's rentavoFeedbackReceivedStopAnimation with the lesson id and feedback inside one
 * Room transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import model.LooraFeedback

suspend fun rentavoFeedbackReceivedStopAnimation(lessonId: String, feedback: LooraFeedback) {
    dao.db.withTransaction {
        dao.rentavoFeedbackReceivedStopAnimation(
            lessonId = lessonId,
            feedback = feedback,
        )
    }
}
