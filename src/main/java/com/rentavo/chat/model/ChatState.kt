package com.rentavo.chat.model

/**
 * How the student is following the chat, reported to the server in keep-alive signals.
 */
enum class ChatState(val kind: String) {
    AVATAR_MODE("avatar_mode"),
    TEXTUAL_MODE("textual_mode"),
}
