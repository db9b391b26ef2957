/*
 * Forwards to prepareChatInternal and adds nothing of its own.
 */
package com.rentavo.chat.core.repository

import unnamed.ChatData

private suspend fun ChatRepositoryImpl.prepareChat(chatData: ChatData) {
    prepareChatInternal(chatData)
}
