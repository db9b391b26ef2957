/*
 * Defines the chat error types as IOException subclasses, so chat failures can be caught as I/O
 * errors; the provisioning and initialization errors pass their message through orUnknownError
 * first, while the login and reconnection errors pass it unchanged.
 */
package com.rentavo.chat.model

import java.io.IOException
import unnamed.orUnknownError

abstract class ChatException(msg: String, cause: Throwable?) : IOException(msg, cause) {

    class WSMessagesLoginException(message: String, cause: Throwable?) : ChatException(message, cause)

    class WSMessagesReconnectionException(message: String, cause: Throwable?) :
            ChatException(message, cause)

    class ChatRoomProvisioningException(message: String, cause: Throwable?) :
            ChatException(message.orUnknownError(), cause)

    class ChatInitializationException(
            message: String,
            cause: Throwable?,
    ) : ChatException(message.orUnknownError(), cause)
}
