/*
 * Streams the highest progress stored for a lesson. With no lesson id it emits a single 0;
 * otherwise it observes a Room MAX(progress) query and drops null results. It reports each
 * remaining value to the repository before forwarding it.
 */
package com.rentavo.data.gateway

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import chatdb.ChatQueryCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<Any?>.emitProgress(lessonUuid: String?, repository: ChatRepositoryImpl) {
    val flow: Flow<Any?> = if (lessonUuid == null) {
        flowOf(0)
    } else {
        val dataSource = repository.chatDataSource
        val dao = dataSource.dao
        val roomSQLiteQuery =
            RoomSQLiteQuery.acquire(
                "SELECT MAX(progress) FROM ChatDBEntity WHERE lessonUuid = ?",
                1,
            )
        roomSQLiteQuery.bindString(1, lessonUuid)
        val query1 =
            CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf(
                    "ChatDBEntity",
                ),
                ChatQueryCallable(dao, roomSQLiteQuery, 1),
            )
        // No default 0 replaces a null result here, unlike the no-lesson branch. filterNotNull and
        // onEach run after flowOn, so they run in the collector's context rather than on IO.
        query1.flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach { repository.onProgressUpdated(it) }
    }

    emitAll(flow)
}
