/*
 * Streams a lesson's displayed messages into a collector by merging its stored messages with the
 * remote messages and pronunciation suggestions, passing them to observeMessages and taking the
 * message list from its result.
 */
package com.rentavo.chat_core.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private suspend fun ChatRepositoryImpl.emitLessonMessages(
    collector: FlowCollector<List<UserMessageWithType>>,
    lessonUuid: String?
) {
    collector.emitAll(
        lessonUuid?.let {
            val messages = this.messageDao.observeMessages(lessonUuid)
            val remoteMessages = this.suggestions.remoteMessages
            val pronunciationSuggestions = this.suggestions.pronunciationSuggestions
            // combine re-runs observeMessages whenever any of the three flows emits, but only
            // after each has emitted at least once.
            combine(
                messages,
                remoteMessages,
                pronunciationSuggestions
            ) { messages, remoteMessages, pronunciationSuggestions ->
                this.observeMessages(
                    lessonUuid,
                    messages,
                    remoteMessages,
                    pronunciationSuggestions
                )
            }.map { it.messages() }
        } ?: flowOf(emptyList())
    )
}
