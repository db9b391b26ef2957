/*
 * Edits a message remotely, records an edit entry locally, then updates the state tied to the old
 * content.
 */
package com.rentavo.data.gateway

import chatmodels.EditDeleteMessage
import com.rentavo.domain.entities.chat.ChatEditDeleteMessage

suspend fun ChatRepositoryImpl.performEditMessage(
    oldContent: String,
    messageId: Int,
    editedContent: String,
    messageTimestamp: String,
) {
    // The remote edit runs first, so if it throws, no local edit entry is written.
    chatDataSource.editMessage(editedContent, messageId)
    chatLocalDataSource.sendEditDeleteMessage(
        EditDeleteMessage(
            id = messageId,
            timestamp = messageTimestamp,
            type = ChatEditDeleteMessage.Type.EditMessage,
        ),
    )
    updateMessageState(oldContent, true)
}
