/*
 * Closes the chat only when a pending close was counted, using up one count per call.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController

internal suspend fun SelectingConversationTransport.closeChatIfPending(chat: ChatController) {
    // getAndUpdate returns the old value and never goes below zero: 2 becomes 1 and closes, 0
    // stays 0 and skips.
    val pending =
        pendingCloseCount.getAndUpdate { current -> if (current > 0) current - 1 else 0 }
    if (pending > 0) chat.closeChat()
}
