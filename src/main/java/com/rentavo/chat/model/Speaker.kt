package com.rentavo.chat.model

/**
 * Who wrote a chat message, with the name the server uses.
 */
enum class Speaker(val kind: String) {
    Student("student"),
    Rentavo("tutor"),
}
