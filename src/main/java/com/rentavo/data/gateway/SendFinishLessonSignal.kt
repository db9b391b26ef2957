/*
 * After a 500 ms delay, builds a "sessionCompleted" SocketMessage for the current user with a
 * fresh random session id. It encodes the message as JSON and sends it over the web socket.
 */
package com.rentavo.data.gateway

import com.rentavo.data.chat.datasource.ChatLocalDataSource
import com.rentavo.data.websocket.WebSocketClient
import kotlinx.coroutines.delay
import socket.SocketMessage
import java.util.UUID
import java.util.concurrent.CancellationException

internal suspend fun ChatRepositoryImpl.sendFinishLessonSignal() {
    try {
        delay(500L)
        var userId = getUserId()
        // Without a user id, no signal is sent.
        if (userId != null) {
            val dataSource = this.localDataSource as ChatLocalDataSource
            var sessionId = UUID.randomUUID().toString()
            val message = SocketMessage(userId, "sessionCompleted", sessionId)
            // Serialize the completion message and push it over the socket
            val payload = dataSource.messageCodec.json.encodeToString(SocketMessage.serializer(), message)
            (dataSource.socket as WebSocketClient).send(payload)
        }
    } catch (e: Throwable) {
        // Only cancellation escapes; every other error, including encoding or send failures, is
        // dropped without logging.
        if (e is CancellationException) {
            throw e
        }
    }
}
