package com.rentavo.chat.transport.api

/**
 * The route the tutor's audio takes in a LiveKit session.
 */
enum class AudioRoute {
    REMOTE_TRACK,
    BYTE_STREAM,
}
