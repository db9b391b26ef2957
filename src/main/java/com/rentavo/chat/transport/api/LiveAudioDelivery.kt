package com.rentavo.chat.transport.api

/**
 * How the tutor's audio reaches the device during a live session.
 */
enum class LiveAudioDelivery {
    /** No live audio: replies come with their audio as messages. */
    None,

    /** Played from the room's remote audio track. */
    RemoteTrack,

    /** Sent as a byte stream and played locally. */
    LocalByteStream,
}
