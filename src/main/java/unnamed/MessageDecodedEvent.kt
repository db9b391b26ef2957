package unnamed

import com.rentavo.chat.transport.livekit.ServerVadStatus

/**
 * A server-VAD ack decoded from a room frame.
 */
data class MessageDecodedEvent(val status: ServerVadStatus)
