/*
 * Forwards the given ChatState as a keep-alive through postKeepAliveSignal.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.ChatState
import unnamed.ChatController

public suspend fun ChatController.keepAliveSignal(state: ChatState) {
    this.postKeepAliveSignal(state)
}
