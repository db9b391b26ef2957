/*
 * Logs one debug line: each message's toString, joined with the default comma separator.
 */
package com.rentavo.chat.core.data.database

import unnamed.ChatMessage
import unnamed.Logger
import kotlin.collections.joinToString

private fun ChatLocalDataSource.observeMessagesLog(chats: List<ChatMessage>) {
    Logger.d(
        "observeMessages emitted list: " + chats.joinToString { it.toString() }
    )
}
