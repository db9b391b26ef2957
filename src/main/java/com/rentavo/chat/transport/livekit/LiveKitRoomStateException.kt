/*
 * Declares a module-internal exception type that carries a message but no cause.
 */
package com.rentavo.chat.transport.livekit

internal class LiveKitRoomStateException(message: String) : Exception(message)
