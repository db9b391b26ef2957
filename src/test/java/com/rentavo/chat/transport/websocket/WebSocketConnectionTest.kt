/*
 * Tests WebSocketConnection.classifyDisconnect, which maps the exception behind a dropped socket
 * to a DisconnectDisposition. The result also depends on the connection's failureCount.
 */
package com.rentavo.chat.transport.websocket

import com.rentavo.chat.model.ChatException
import com.rentavo.chat.model.ChatReceiveMessage.ConnectionInfo.DisconnectDisposition
import com.rentavo.domain.ConnectionStatus
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.WebSocketConnection

class WebSocketConnectionTest {

    @Test
    fun disconnectsAreRetriedUntilFailuresPileUp() {
        val connection = WebSocketConnection(OkHttpClient(), ConnectionStatus())
        assertEquals(DisconnectDisposition.Expected, connection.classifyDisconnect(SocketTimeoutException()))
        assertEquals(DisconnectDisposition.Expected, connection.classifyDisconnect(EOFException()))
        // SSLException is split by its message: "connection closed" counts as Expected, while
        // "handshake" counts as Retrying.
        assertEquals(DisconnectDisposition.Expected, connection.classifyDisconnect(SSLException("connection closed")))
        assertEquals(DisconnectDisposition.Retrying, connection.classifyDisconnect(SSLException("handshake")))
        assertEquals(DisconnectDisposition.Retrying, connection.classifyDisconnect(IOException("reset")))
        // With failureCount raised to 4, the same IOException that was Retrying before becomes
        // Fatal; the exact threshold is not pinned down here.
        connection.failureCount.set(4)
        assertEquals(DisconnectDisposition.Fatal, connection.classifyDisconnect(IOException("reset")))
        assertEquals(
            DisconnectDisposition.RetriesExhausted,
            connection.classifyDisconnect(ChatException.WSMessagesReconnectionException("max", null)),
        )
    }
}
