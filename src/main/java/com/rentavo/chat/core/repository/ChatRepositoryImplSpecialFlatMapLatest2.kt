/*
 * Streams the updatedAt value of the chat's row to a collector, re-reading it on each table
 * change; emits 0 when there is no chat id.
 */
package com.rentavo.chat.core.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun ChatRepositoryImpl.emitLastMessageId(
    collector: FlowCollector<Any?>,
    chatState: String?
) {
    val flow: kotlinx.coroutines.flow.Flow<Int> =
        if (chatState == null) {
            flowOf(0)
        } else {
            // Re-queried whenever the ChatDBEntity table changes.
            chatDatabase.chatDao.database.observeTable(arrayOf("ChatDBEntity")) { connection ->
                connection.prepare("SELECT updatedAt FROM ChatDBEntity WHERE id = ?").use { statement ->
                    statement.bindText(1, chatState)
                    // A missing row also yields 0, the same as no chat id.
                    if (statement.step()) statement.getInt(0) else 0
                }
            }
        }
    collector.emitAll(flow)
}
