package com.rentavo.chat.transport.livekit

/**
 * The session's microphone and control channel, as the server-VAD controller drives them.
 */
internal interface MicController {
    /** Publishes a control frame to the room. */
    suspend fun send(frame: LiveKitControlFrame)

    /** Refreshes the session [sessionKey] after the server changed its voice detection. */
    suspend fun refresh(sessionKey: String)

    suspend fun setMicrophoneEnabled(enabled: Boolean)

    /** Ends the session [sessionKey]. */
    fun release(sessionKey: String)
}
