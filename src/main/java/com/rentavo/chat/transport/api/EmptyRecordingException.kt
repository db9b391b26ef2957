/*
 * A plain Exception subclass that only carries a message, adding no fields.
 */
package com.rentavo.chat.transport.api

class EmptyRecordingException(message: String) : Exception(message)
