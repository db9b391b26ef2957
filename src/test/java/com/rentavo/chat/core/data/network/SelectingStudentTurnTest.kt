/*
 * Checks SelectingStudentTurn and TransportSessionCapabilitiesProvider against a
 * TransportSelection whose infrastructure is fixed from the start. The Turn stubs append "<name>
 * start", "stop" or "cancel" to a shared log and flip their isActive flow. This shows which
 * transport was driven and whether the selector reports that transport's state. The capabilities
 * test compares the provider's result for each infrastructure under a local byte-stream audio
 * preference.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.chat.transport.api.LiveAudioDelivery
import com.rentavo.chat.transport.api.ManualTurns
import com.rentavo.chat.transport.api.VadControl
import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AudioPreferenceMode
import unnamed.AudioPreferenceSource
import unnamed.LoggerImpl
import unnamed.SessionCapabilities
import unnamed.StudentTurn

class SelectingStudentTurnTest {

    private class Turn(val name: String, val log: MutableList<String>) : StudentTurn {
        /**
         * start sets this to true and stop sets it back to false. cancel only logs and leaves it
         * unchanged.
         */
        override val isActive = MutableStateFlow(false)
        override val isAwaiting = MutableStateFlow(false)
        override suspend fun start(useContinuous: Boolean, onThresholdCrossed: () -> Unit): Result<Unit> {
            log += "$name start"; isActive.value = true; return Result.success(Unit)
        }
        override suspend fun stop(): Result<Unit> { log += "$name stop"; isActive.value = false; return Result.success(Unit) }
        override suspend fun cancel(): Result<Unit> { log += "$name cancel"; return Result.success(Unit) }
    }

    private fun selection(infrastructure: ChatInfrastructure) = TransportSelection(object : IChatInfrastructureFeature {
        override suspend fun getChatInfrastructure() = infrastructure
    }, LoggerImpl())

    @Test
    fun theLessonsTransportTakesTheTurnAndReportsItsState() = runBlocking {
        val log = mutableListOf<String>()
        // Both stubs write to one log, so any call on the websocket turn would show up in the list
        // asserted below.
        val turn = SelectingStudentTurn(selection(ChatInfrastructure.LIVEKIT), Turn("livekit", log), Turn("websocket", log),
            CoroutineScope(SupervisorJob() + Dispatchers.Default))
        turn.start(true) {}
        // The selector's isActive only turns true after the LiveKit stub's start has run and its
        // state has been passed through.
        withTimeout(10_000) { turn.isActive.first { it } }
        turn.stop()
        assertEquals(listOf("livekit start", "livekit stop"), log)
    }

    @Test
    fun liveSessionCapabilitiesFollowTheTransportAndTheAudioPreference() = runBlocking {
        val byteStream = object : AudioPreferenceSource { override val mode = AudioPreferenceMode.LOCAL_BYTE_STREAM }
        // WEBSOCKET yields Disabled even with a byte-stream preference. LIVEKIT with the same
        // preference gives local byte-stream audio, server VAD and transport-managed turns.
        assertEquals(SessionCapabilities.Disabled, TransportSessionCapabilitiesProvider(selection(ChatInfrastructure.WEBSOCKET), byteStream).current())
        assertEquals(
            SessionCapabilities(LiveAudioDelivery.LocalByteStream, VadControl.Server, ManualTurns.TransportManaged),
            TransportSessionCapabilitiesProvider(selection(ChatInfrastructure.LIVEKIT), byteStream).current(),
        )
    }
}
