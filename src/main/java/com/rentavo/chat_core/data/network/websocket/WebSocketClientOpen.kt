package com.rentavo.chat_core.data.network.websocket

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listener.SocketListener
import logging.AppLog
import okhttp3.Request

/**
 * Opens a WebSocket for [request] with the OkHttp client of [connection].
 *
 * A [SocketListener] forwards the connection events to this producer scope, and the resulting
 * WebSocket is stored in the socket reference of [connection] for later use (such as sending messages).
 *
 * Suspends until the producer scope is closed or cancelled, then runs the cleanup callback.
 */
@Suppress("LongParameterList")
internal suspend inline fun ProducerScope<*>.openWebSocket(
    request: Request,
    undeliveredUserId: String?,
    connection: WebSocketClient,
) {
    AppLog.e("Opening WebSocket, url=${request.url}, undelivered=${undeliveredUserId != null}")

    val listener = SocketListener(connection, this, undeliveredUserId, this)
    val socket = connection.okHttpClient.newWebSocket(request, listener)
    // Stored before suspending so senders can reach the socket while the scope stays open.
    connection.socket.set(socket)

    awaitClose {
        // Closes whatever socket the reference holds at that moment with code 1000, normal
        // closure; nothing is closed if it is null.
        connection.socket.get()?.close(1000, null)
    }
}
