/*
 * Reports a completed message by emitting Unit to messageEvents subscribers.
 */
package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.handleChatMessageCompleted() {
    messageEvents.emit(Unit)
}
