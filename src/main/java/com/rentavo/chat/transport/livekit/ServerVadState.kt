package com.rentavo.chat.transport.livekit

/**
 * Server VAD state: the phase of the current utterance.
 */
object ServerVadState {
    enum class Phase {
        Idle,
        Hearing,
        Transcribing,
    }
}
