/*
 * Passes the lesson id and the three edit-button flags to the DAO's updateEditMessageButton inside
 * one Room transaction, so the update runs as a single transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction

suspend fun updateEditMessageButton(
    lessonId: String,
    displayEditMessageButton: Boolean,
    enableEditMessageButton: Boolean,
    startEditMessageButton: Boolean,
) {
    dao.db.withTransaction {
        dao.updateEditMessageButton(
            lessonId = lessonId,
            displayEditMessageButton = displayEditMessageButton,
            enableEditMessageButton = enableEditMessageButton,
            startEditMessageButton = startEditMessageButton,
        )
    }
}
