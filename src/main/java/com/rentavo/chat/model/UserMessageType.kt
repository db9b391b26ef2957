package com.rentavo.chat.model

/**
 * How the student's message was made, with the name the server uses.
 */
enum class UserMessageType(val kind: String) {
    TEXT("text"),
    AUDIO("audio"),
    TRANSLATED("translated"),
}
