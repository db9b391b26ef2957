package com.rentavo.chat.model

/**
 * A change to a message already sent.
 */
object ChatEditDeleteMessage {
    enum class Type(val kind: String) {
        EditMessage("edit"),
        DeleteMessage("delete"),
    }
}
