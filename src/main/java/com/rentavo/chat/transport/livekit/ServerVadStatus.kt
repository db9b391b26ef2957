package com.rentavo.chat.transport.livekit

/**
 * The server's answer to a server-VAD control frame, by the frame type it sends.
 */
enum class ServerVadStatus(val type: String) {
    READY("vad_ready"),
    DISABLED("vad_disabled"),
    UNAVAILABLE("vad_unavailable"),
}
