package unnamed

import kotlinx.serialization.Serializable

/**
 * A control frame the chat sends; its serial name goes out as the frame's "type".
 */
@Serializable
sealed class OutboundMessage
