package com.rentavo.chat.transport.livekit

/**
 * Control frames the client publishes to the room, by their frame type.
 */
enum class LiveKitControlFrame(val type: String) {
    VadOn("vad_on"),
    VadOff("vad_off"),

    /** Asks the server to abort the tutor's current reply. */
    Abort("abort"),

    /** Asks the server to stop playing the tutor's audio into the room. */
    StopPlayout("stop_playout"),

    /** Asks the server to drop the student's turn it is collecting. */
    CloseTurn("close_turn"),
    ;

    companion object {
        /** Turns server-side voice detection on or off. */
        fun serverVad(enabled: Boolean): LiveKitControlFrame = if (enabled) VadOn else VadOff
    }
}
