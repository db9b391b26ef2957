package unnamed

import com.rentavo.chat.model.ChatReceiveMessage

/**
 * Connection failure.
 * [throwable] is the actual cause of failure.
 * [disposition] is the disconnect disposition of the connection.
 */
data class OnFailure(
    val throwable: Throwable,
    val disposition: ChatReceiveMessage.ConnectionInfo.DisconnectDisposition
) : WebSocketEvent()
