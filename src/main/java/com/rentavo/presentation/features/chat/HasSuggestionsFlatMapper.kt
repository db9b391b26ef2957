/*
 * For one chat id, observes the ChatSuggestionDBEntity table through the delegate's message data
 * source and hands each result to HasSuggestionsCollector, which writes Booleans to the given
 * collector.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.HasSuggestionsCollector
import unnamed.LessonChatDbQuery
import unnamed.SdkUiHelpers

class HasSuggestionsFlatMapper(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, chatId: Int) {
        val lessonUuid = delegate.chatData.lessonUuid
        val db = delegate.chatRepository.messageState.dataSource.database
        val tables = arrayOf("ChatSuggestionDBEntity")
        val dataSource = delegate.chatRepository.messageState.dataSource
        // The query combines the chat id with the data source and the current lesson UUID.
        val query = LessonChatDbQuery(
            5.toByte(),
            chatId,
            dataSource,
            lessonUuid
        )
        // Collecting suspends for as long as the observed table flow stays active.
        SdkUiHelpers.observeTables(
            db = db,
            tables = tables,
            query = query
        ).collect(HasSuggestionsCollector(collector, chatId))
    }
}
