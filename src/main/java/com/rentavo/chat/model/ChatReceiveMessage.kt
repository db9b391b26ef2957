package com.rentavo.chat.model

/**
 * What the chat connection reports besides messages.
 */
object ChatReceiveMessage {
    object ConnectionInfo {
        /**
         * How a lost connection is handled: [Expected] closes are normal, [Retrying] is followed by
         * a reconnection, [RetriesExhausted] and [Fatal] end the chat.
         */
        enum class DisconnectDisposition {
            Expected,
            Retrying,
            RetriesExhausted,
            Fatal,
        }
    }
}
