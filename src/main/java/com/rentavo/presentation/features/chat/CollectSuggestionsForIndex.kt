/*
 * Streams the suggestions for one index into the caller's collector. The data comes from a
 * database query that runs again whenever the suggestions table changes.
 */
package com.rentavo.presentation.features.chat

import unnamed.FlowCollector
import unnamed.LessonChatDbQuery
import unnamed.SdkUiHelpers
import unnamed.SwitchingFlowCollector
import unnamed.ThrowingFlowCollector

private suspend fun ChatViewModelDelegate.collectSuggestionsForIndex(
    collector: FlowCollector<Any?>,
    index: Int,
) {
    chatData.chatId.let { chatId ->
        val dao = chatRepository.messageState.dao
        // Re-emits whenever the suggestions table changes
        val suggestions = SdkUiHelpers.createFlow(
            dao.database,
            arrayOf("ChatSuggestionDBEntity"),
            LessonChatDbQuery(5.toByte(), index, dao, chatId),
        )
        // A collector that already holds an error rethrows it before collection starts, so no
        // query result reaches it.
        if (collector is ThrowingFlowCollector) {
            throw collector.error
        }
        suggestions.collect(SwitchingFlowCollector(collector, 0.toByte()))
    }
}
