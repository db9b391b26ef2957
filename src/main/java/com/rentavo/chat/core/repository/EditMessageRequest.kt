package com.rentavo.chat.core.repository

/**
 * Handed to the screen through the repository's close-signal events when the student's message
 * at [messageId] is edited: [newText] is what the edit request carries.
 */
data class EditMessageRequest(val messageId: Int, val newText: String)
