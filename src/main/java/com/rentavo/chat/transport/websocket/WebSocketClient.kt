/*
 * Bridges an OkHttp WebSocket into a cold Flow. Each collection creates a socket whose listener
 * emits events into the producer scope, and makes that socket the connection's current one. It
 * cancels any socket this displaces, and cancels its own socket when the collector stops.
 */
package com.rentavo.chat.transport.websocket

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Request
import unnamed.ChatSocketListener
import unnamed.LogHolder
import unnamed.WebSocketConnection
import unnamed.WebSocketEvent

/**
 * Opens the chat socket for each collection: the flow carries the socket's events until the
 * collector stops, which cancels the socket.
 */
internal object WebSocketClient {
    fun open(request: Request, undeliveredMessage: String?, connection: WebSocketConnection): Flow<WebSocketEvent> =
        callbackFlow { openWebSocket(connection, request, undeliveredMessage, this) }
}

internal suspend fun openWebSocket(
    connection: WebSocketConnection,
    request: Request,
    outboundMessage: String?,
    scope: ProducerScope<WebSocketEvent>
) {
    val socketRef = connection.socketRef
    val logger = LogHolder.logger
    var url = request.url
    var previousSocket = socketRef.get()
    val prevSocket = previousSocket?.let { WebSocketConnection.describeSocket(it) }
    logger.info(
        "Opening WebSocket, url=" + url + ", undelivered=" + (outboundMessage != null) + ", prevSocket=" + prevSocket + ", retryCount=" + connection.failureCount.get()
    )
    var listener = ChatSocketListener(connection, scope, outboundMessage)
    val webSocket = connection.httpClient.newWebSocket(request, listener)
    // getAndSet makes this the current socket and returns any previous one. That previous socket
    // is then cancelled so that two sockets are not left open.
    val replacedSocket = socketRef.getAndSet(webSocket)
    connection.domainConfig.isConnected.value = false
    logger.debug("WebSocket created [" + WebSocketConnection.describeSocket(webSocket) + "], replacedPrev=" + (replacedSocket?.let { WebSocketConnection.describeSocket(it) } ?: "none"))
    if (replacedSocket != null) {
        logger.warn("Prev socket [" + WebSocketConnection.describeSocket(replacedSocket) + "] was still referenced; canceling to avoid leak")
        replacedSocket.cancel()
    }
    // Suspends until the collector stops. compareAndSet clears the reference only if it still
    // holds this socket, so a newer socket from a later open stays registered.
    scope.awaitClose {
        socketRef.compareAndSet(webSocket, null)
        webSocket.cancel()
    }
}
