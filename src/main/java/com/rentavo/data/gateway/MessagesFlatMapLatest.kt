/*
 * Turns an optional lesson id into a stream of message lists. With an id, it observes a Room query
 * for that lesson's chat rows, maps each result to messages, and reports it to the repository
 * before forwarding it to this collector.
 */
package com.rentavo.data.gateway

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import chatdb.ChatQueryCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<Any?>.emitMessages(lessonUuid: String?, repository: ChatRepositoryImpl) {
    val flow: Flow<Any?> = if (lessonUuid == null) {
        // No lesson selected: a flow that emits nothing
        flowOf<List<Any>>()
    } else {
        val dataSource = repository.chatDataSource
        val dao = dataSource.dao
        val roomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM ChatDBEntity WHERE lessonUuid = ?", 1)
        roomSQLiteQuery.bindString(1, lessonUuid)
        // Room runs the query again and emits whenever ChatDBEntity is invalidated, so every
        // change to the table produces a new list.
        val query1 = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf(
                "ChatDBEntity"
            ),
            ChatQueryCallable(dao, roomSQLiteQuery, 0)
        )

        // flowOn moves the query and toMessages onto the IO dispatcher; onEach comes after it, so
        // onMessagesLoaded runs in the collector's context.
        query1.map(transform = dataSource::toMessages)
            .flowOn(Dispatchers.IO)
            .onEach { repository.onMessagesLoaded(it) }
    }


    emitAll(flow)
}
