package com.rentavo.chat.protocol

import unnamed.ChatContent

/**
 * The server could not transcribe the student's audio; [messageIndex] may be unknown.
 */
data class TranscriptionErrorMessage(
    val messageIndex: Int?,
) : ChatContent()
