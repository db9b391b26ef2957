/*
 * Runs the DAO's editMessageApplied for one lesson message inside a Room transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction

suspend fun editMessageApplied(lessonId: String, id: Int) {
    dao.db.withTransaction {
        dao.editMessageApplied(lessonId, id)
    }
}
