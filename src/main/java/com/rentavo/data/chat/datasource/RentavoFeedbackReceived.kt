/*
 * Runs the DAO's rentavoFeedbackReceived with the lesson id and feedback inside a Room
 * transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import model.LooraFeedback

suspend fun rentavoFeedbackReceived(lessonId: String, feedback: LooraFeedback) {
    dao.db.withTransaction {
        dao.rentavoFeedbackReceived(
            lessonId = lessonId,
            feedback = feedback,
        )
    }
}
