/*
 * Extends ServerVadSessionEndedException, so any handler catching that base type receives this
 * too.
 */
package com.rentavo.chat.transport.api

class ServerVadAckTimeoutException(message: String) : ServerVadSessionEndedException(message)
