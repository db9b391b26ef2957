package com.rentavo.chat.core.data.database

import unnamed.ChatSuggestionDbEntity
import unnamed.LessonUuidAndMessageNumber
import unnamed.Logger

private suspend fun ChatLocalDataSource.suggestionsReceivedAction(
    lessonUuid: String,
    suggestions: ChatSuggestionDbEntity
) {
    val storedMessage = database.getMessage(suggestions.localId, lessonUuid)
    // Held until processRentavoMessageAction saves that message; a later arrival for the same key
    // overwrites it.
    if (storedMessage == null) {
        Logger.d(
            "generated_suggestions for msg ${suggestions.localId} arrived before its Rentavo row, buffering"
        )
        pendingByLesson[LessonUuidAndMessageNumber(lessonUuid, suggestions.localId)] =
            suggestions
        return
    }
    suggestionsDatabase.insert(suggestions)
}
