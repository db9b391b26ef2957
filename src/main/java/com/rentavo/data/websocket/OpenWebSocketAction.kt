/*
 * Opens a websocket for a channel producer. A listener built from this producer, the failure text
 * and the client handles the socket's events, and the socket is stored in the client's connection
 * holder.
 */
package com.rentavo.data.websocket

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.WebSocketListenerImpl
import logging.Logger
import okhttp3.Request

internal suspend fun ProducerScope<String>.openWebSocketAction(
    request: Request,
    failedMessage: String,
    client: WebSocketClientImpl
) {
    Logger.info("Opening websocket...: request=$request, failedMessage=$failedMessage")
    val listener = WebSocketListenerImpl(this, failedMessage, client)
    val webSocket = client.connection.value
    // OkHttp starts connecting asynchronously, so the socket is stored before any connection
    // result arrives.
    val webSocket1 = client.okHttpClient.newWebSocket(request, listener)
    webSocket.set(webSocket1)

    // Keeps the producer open until the collector cancels
    awaitClose { client.close() }
}
