/*
 * Runs the DAO's updateAudioUrl for one lesson message inside a Room transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction

suspend fun updateAudioUrl(lessonId: String, id: Int, url: String) {
    dao.db.withTransaction {
        dao.updateAudioUrl(lessonId, id, url)
    }
}
