/*
 * Runs the DAO's applyEditModeMessage for one lesson message inside a Room transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction

suspend fun applyEditModeMessage(lessonId: String, id: Int) {
    dao.db.withTransaction {
        dao.applyEditModeMessage(lessonId, id)
    }
}
