/*
 * Tests VadStateHolder, which derives the displayed ServerTurnState from VadInputs, through
 * updateState and the session-checked updateIfSession. Phase steps are applied by wrapping
 * VadPhaseTransition with a mode byte, and the with helper rebuilds VadInputs with only the server
 * VAD flag or the mic flag changed.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.api.ServerTurnState
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.JobToken

class VadStateHolderTest {

    /**
     * The transition result is cast back to VadInputs so it can be passed to updateState like any
     * other update function.
     */
    private fun step(mode: Int): (VadInputs) -> VadInputs = { VadPhaseTransition(mode.toByte()).invoke(it) as VadInputs }

    private fun VadInputs.with(serverVad: Boolean = this.serverVad, micOpen: Boolean = this.micOpen) =
        VadInputs(serverVad, detectorReady, captureReady, captureSuspended, roomConnected, micOpen, phase)

    @Test
    fun turnStateFollowsServerVadPhaseAndMic() {
        val holder = VadStateHolder()
        assertEquals(ServerTurnState.Off, holder.turnState.value)
        holder.updateState { it.with(serverVad = true) }
        assertEquals(ServerTurnState.MicClosed, holder.turnState.value)
        holder.updateState { it.with(micOpen = true) }
        assertEquals(ServerTurnState.Listening, holder.turnState.value)
        holder.updateState(step(3)) // speech started
        assertEquals(ServerTurnState.Hearing, holder.turnState.value)
        holder.updateState(step(1)) // speech ended: transcribing
        assertEquals(ServerTurnState.Transcribing, holder.turnState.value)
        // Transcribing is shown even once server VAD is off; leaving it with VAD off gives Off.
        holder.updateState { it.with(serverVad = false) }
        assertEquals(ServerTurnState.Transcribing, holder.turnState.value)
        holder.updateState(step(2))
        assertEquals(ServerTurnState.Off, holder.turnState.value)
    }

    @Test
    fun phaseStepsNeedServerVad() {
        val off = VadInputs(9, false, false)
        assertEquals(ServerVadState.Phase.Idle, step(3)(off).phase)
        assertEquals(ServerVadState.Phase.Idle, step(1)(off).phase)
    }

    @Test
    fun updatesForAnotherSessionAreIgnored() {
        val holder = VadStateHolder()
        val current = JobToken()
        holder.sessionId = current
        // A new JobToken is not the stored sessionId, so this update is dropped and the state
        // stays Off.
        holder.updateIfSession(JobToken()) { it.with(serverVad = true) }
        assertEquals(ServerTurnState.Off, holder.turnState.value)
        holder.updateIfSession(current) { it.with(serverVad = true) }
        assertEquals(ServerTurnState.MicClosed, holder.turnState.value)
    }
}
