/*
 * Writes a micro-win's text into the chat data source, first updating the message text and then
 * marking it finished.
 */
package com.rentavo.data.gateway

import chatmodel.MicroWinMessage

internal suspend fun handleMicroWinMessage(
    repository: ChatRepositoryImpl,
    event: MicroWinMessage,
    message: String,
) {
    repository.chatDataSource.updateMessageText(message, event)
    repository.chatDataSource.finishMessageText(message, event)
}
