/*
 * Socket event pairing a failure's throwable with its DisconnectDisposition.
 */
package unnamed

import com.rentavo.chat.model.ChatReceiveMessage.ConnectionInfo.DisconnectDisposition

data class OnFailure(
    val throwable: Throwable,
    val disposition: DisconnectDisposition,
) : SocketEvent
