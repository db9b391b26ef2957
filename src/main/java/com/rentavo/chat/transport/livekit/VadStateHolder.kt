/*
 * Keeps the VAD inputs behind one lock. On each update it republishes the mic-open flag and a
 * derived ServerTurnState as state flows. An update can apply unconditionally, or only while the
 * given session token matches sessionId.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.api.ServerTurnState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.JobToken

class VadStateHolder {
    private val turnStateFlow: MutableStateFlow<ServerTurnState> =
        MutableStateFlow(ServerTurnState.Off)
    internal var state: VadInputs = VadInputs(9, false, false)
    internal val lock: Any = Any()
    var sessionId: JobToken? = null

    val turnState: StateFlow<ServerTurnState> = turnStateFlow.asStateFlow()

    private val micOpenFlow = MutableStateFlow(false)

    /** Whether the mic is open, latched from the VAD inputs. */
    val micState: StateFlow<Boolean> = micOpenFlow.asStateFlow()

    /** Applies one of the Java VAD transitions ([VadInputsTransition], [VadPhaseTransition]). */
    fun applyTransition(transition: Function1<Any?, Any?>) = updateState { transition(it) as VadInputs }

    /** [applyTransition], only while [sessionId] is the current session. */
    fun applyFor(sessionId: JobToken, transition: Function1<Any?, Any?>) =
        updateIfSession(sessionId) { transition(it) as VadInputs }

    fun isSpeechActive(): Boolean = synchronized(lock) { state.serverVad }

    fun updateState(transform: (VadInputs) -> VadInputs) {
        synchronized(lock) {
            val next = transform(state)
            state = next
            micOpenFlow.value = next.micOpen
            // The order of these checks matters. Transcribing wins even when server VAD is off,
            // and Off comes next. For example, serverVad true, a phase other than Hearing and the
            // mic closed gives MicClosed.
            turnStateFlow.value = when {
                next.phase == ServerVadState.Phase.Transcribing -> ServerTurnState.Transcribing
                !next.serverVad -> ServerTurnState.Off
                next.phase == ServerVadState.Phase.Hearing -> ServerTurnState.Hearing
                next.micOpen -> ServerTurnState.Listening
                else -> ServerTurnState.MicClosed
            }
        }
    }

    fun updateIfSession(sessionId: JobToken, transform: (VadInputs) -> VadInputs) {
        synchronized(lock) {
            // While sessionId is null every call is dropped, because the token passed in is never
            // null. updateState then takes the same lock again, which works because JVM monitors
            // are reentrant.
            if (this.sessionId != sessionId) return@updateIfSession
            updateState(transform)
        }
    }
}
