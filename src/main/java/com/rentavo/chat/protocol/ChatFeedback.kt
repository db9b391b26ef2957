package com.rentavo.chat.protocol

import unnamed.ChatContent

/**
 * The server's written feedback on the student message at [messageIndex].
 */
data class ChatFeedback(
    val messageIndex: Int,
    val transactionId: String,
    val message: String?,
    val perfectGrammar: Boolean,
) : ChatContent()
