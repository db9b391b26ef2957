/*
 * Chat failures extend IOException, so any code that catches IOException also catches them; the
 * nested subclasses require a non-null message, while the base class accepts null.
 */
package com.rentavo.chat_core.models

import java.io.IOException

abstract class ChatException(message: String?, cause: Throwable?) : IOException(message, cause) {
    /**
     * Because it is nested, callers refer to this class as
     * ChatException.ChatInitializationException.
     */
    class ChatInitializationException(
        message: String,
        cause: Throwable?,
    ) : ChatException(message, cause)

    class WSMessagesLoginException(
        message: String,
        cause: Throwable?,
    ) : ChatException(message, cause)

    class WSMessagesReconnectionException(
        message: String,
        cause: Throwable?,
    ) : ChatException(message, cause)
}
