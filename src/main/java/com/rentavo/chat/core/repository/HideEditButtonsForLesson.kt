package com.rentavo.chat.core.repository

/**
 * Receives the lesson id and hands it to runLessonTransaction.
 */
internal class HideEditButtonsForLesson(private val repository: ChatRepositoryImpl) : suspend (String) -> Unit {
    override suspend fun invoke(lessonId: String) {
        repository.chatDatabase.runLessonTransaction(lessonId)
    }
}
