package com.rentavo.chat.core.repository

/**
 * Receives the lesson id and hides the lesson's edit buttons.
 */
internal class HideEditButtonsForLesson(private val repository: ChatRepositoryImpl) : suspend (String) -> Unit {
    override suspend fun invoke(lessonId: String) {
        repository.chatDatabase.removeEditButton(lessonId)
    }
}
