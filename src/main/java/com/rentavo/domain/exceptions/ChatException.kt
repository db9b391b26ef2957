/*
 * Defines chat failures as nested subclasses of one abstract ChatException, itself an IOException,
 * so handlers can catch them singly, together, or as I/O errors.
 */
package com.rentavo.domain.exceptions

import java.io.IOException

abstract class ChatException(message: String) : IOException(message) {

    class GetMessagesException(
        message: String,
    ) : ChatException(message)

    class WSMessagesReconnectionException(
        message: String,
    ) : ChatException(message)

    class WSMessagesLoginException(
        message: String,
    ) : ChatException(message)

    class LessonNotFoundException(
        message: String,
    ) : ChatException(message)
}
