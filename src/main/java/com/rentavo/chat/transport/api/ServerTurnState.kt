package com.rentavo.chat.transport.api

/**
 * Turn state of the server-side voice detection, as the chat screen shows it.
 */
enum class ServerTurnState {
    Off,
    MicClosed,
    Listening,
    Hearing,
    Transcribing,
}
