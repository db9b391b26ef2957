/*
 * Forwards an edit-or-delete request unchanged to the controller's postEditDeleteMessage.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController
import unnamed.ChatEditDeleteMessageInfo

public suspend fun ChatController.editDeleteMessageSignal(req: ChatEditDeleteMessageInfo) {
    this.postEditDeleteMessage(req)
}
