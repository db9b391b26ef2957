/*
 * Sends the user's typed message by delegating to sendUserMessage.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onSendTextMessage() {
    sendUserMessage()
}
