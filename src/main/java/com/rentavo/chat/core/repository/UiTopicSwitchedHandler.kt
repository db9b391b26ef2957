package com.rentavo.chat.core.repository

import unnamed.TopicSwitched
import unnamed.toTopicDbo

/**
 * Stores the topic switch as a Rentavo message in the given lesson.
 */
internal class UiTopicSwitchedHandler(private val repository: ChatRepositoryImpl, private val message: TopicSwitched) : suspend (String) -> Unit {
    override suspend fun invoke(lessonId: String) {
        repository.chatDatabase.processRentavoMessage(lessonId, message.toTopicDbo(lessonId))
    }
}
