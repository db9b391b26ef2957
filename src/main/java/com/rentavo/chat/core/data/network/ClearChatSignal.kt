/*
 * Delegates to closeChat on the receiver controller, with no other work.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController

public suspend fun ChatController.clearChatSignal() {
    this.closeChat()
}
