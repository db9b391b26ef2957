package com.rentavo.chat.protocol

import unnamed.ChatContent

/**
 * The server deleted the message at [messageIndex].
 */
data class DeleteAcknowledged(
    val messageIndex: Int,
    val transactionUniqueId: String?,
) : ChatContent()
