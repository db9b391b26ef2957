/*
 * Declared open so subtypes such as ServerVadAckTimeoutException share this one catchable base
 * type.
 */
package com.rentavo.chat.transport.api

open class ServerVadSessionEndedException(message: String) : Exception(message)
