/*
 * In one transaction, clears editModeButtonVisible on every lesson row that has it set, writing
 * each copy back through insert.
 */
package com.rentavo.chat.core.data.database

private suspend fun ChatLocalDataSource.removeEditButtonAction(lessonUuid: String) {
    runTransaction {
        database.getAllMessages(lessonUuid).filter { it.editModeButtonVisible }.forEach {
            database.insert(
                it.copy(editModeButtonVisible = false)
            )
        }
    }
}
