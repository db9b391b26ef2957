/*
 * Exercises the counted holds of ServerVadCoordinator against a transport that records its calls.
 * The first hold sends close and enables VAD, and the last release disables it. A hold released
 * twice counts once, only one manual turn may be open, and a failed enable leaves no hold behind.
 * pauseCapture and a VAD preference turned off are each checked with and without an open hold.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AudioPreferenceMode
import unnamed.AudioPreferenceSource
import unnamed.ConversationTransport
import unnamed.LoggerImpl

/** Server VAD holds: counted, the first and last touch the transport, one manual turn at a time. */
class ServerVadCoordinatorTest {
    /**
     * Records each call as a string; failVadOn makes only enabling VAD fail.
     */
    private class Transport : ConversationTransport {
        val calls = mutableListOf<String>()
        var failVadOn = false
        var session: Any? = Any()
        override suspend fun setServerVad(enabled: Boolean): Result<Unit> {
            calls += "vad $enabled"
            return if (enabled && failVadOn) Result.failure(IllegalStateException("no ack")) else Result.success(Unit)
        }
        override suspend fun setCaptureEnabled(enabled: Boolean) { calls += "capture $enabled" }
        override suspend fun sendClose() { calls += "close" }
        override fun currentSession(): Any? = session
        override val serverTurnState = MutableStateFlow(ServerTurnState.Off)
        override val backendVadUnavailable = MutableSharedFlow<Unit>()
        override val isPlayoutMuted = MutableStateFlow(false)
        override suspend fun setRemotePlayoutMuted(muted: Boolean) { calls += "muted $muted" }
        override suspend fun stopPlayout() { calls += "stop playout" }
        override fun markPlayoutStopped() { isPlayoutMuted.value = false }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val transport = Transport()
    /**
     * Under this infrastructure and the remote-track preference below, the tests expect holds to
     * reach the transport.
     */
    private val liveKit = TransportSelection(object : IChatInfrastructureFeature {
        override suspend fun getChatInfrastructure() = ChatInfrastructure.LIVEKIT
    }, LoggerImpl())
    private val support = ServerVadSupport(TransportSessionCapabilitiesProvider(liveKit, object : AudioPreferenceSource {
        override val mode = AudioPreferenceMode.REMOTE_TRACK
    }))
    private val coordinator = ServerVadCoordinator(scope, transport, support)

    @After fun stop() = scope.cancel()

    @Test
    fun nestedHoldsEnableVadOnceAndTheLastReleaseTurnsItOff() = runBlocking {
        // A replay hold and a manual turn are open together; only the first sends close and vad
        // true.
        val replay = coordinator.beginForReplay().getOrThrow()
        val turn = coordinator.begin().getOrThrow()
        assertEquals(listOf("close", "vad true"), transport.calls)

        turn.release()
        // Releasing the same hold again changes nothing, and the replay hold still keeps VAD on.
        turn.release()
        assertEquals(2, transport.calls.size)
        // Releasing the last open hold turns VAD off.
        replay.release()
        assertEquals(listOf("close", "vad true", "vad false"), transport.calls)
    }

    @Test
    fun onlyOneManualTurnAtATimeAndAFailedEnableTakesNoHold() = runBlocking {
        val turn = coordinator.begin().getOrThrow()
        // A second manual turn is refused while one is open.
        assertTrue(coordinator.begin().isFailure)
        turn.release()
        // Once the first turn is released, a new turn can be taken; it is released right away.
        coordinator.begin().getOrThrow().release()

        transport.calls.clear()
        transport.failVadOn = true
        // The failed enable still sends close and vad true.
        assertTrue(coordinator.beginForReplay().isFailure)
        transport.failVadOn = false
        coordinator.beginForReplay().getOrThrow()
        // The failed attempt left the count at zero, so this hold is the first again.
        assertEquals(listOf("close", "vad true", "close", "vad true"), transport.calls)
    }

    @Test
    fun pausingCaptureDiscardsTheUnfinishedSegmentOnlyWhenNoHoldIsTaken() = runBlocking {
        coordinator.pauseCapture()
        // With no hold, VAD goes off around the capture pause and comes back on afterwards.
        assertEquals(listOf("vad false", "capture false", "vad true"), transport.calls)

        transport.calls.clear()
        val turn = coordinator.begin().getOrThrow()
        transport.calls.clear()
        coordinator.pauseCapture()
        // With a hold open, VAD stays on and only capture is paused.
        assertEquals(listOf("capture false"), transport.calls)
        turn.release()
    }

    @Test
    fun aPreferenceTurnedOffWhileAHoldIsOpenIsAppliedByTheLastRelease() = runBlocking {
        // Unconfined, so the preference is taken before observeServerVadMode returns.
        val inPlace = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val coordinator = ServerVadCoordinator(inPlace, transport, support)
        val turn = coordinator.begin().getOrThrow()
        // The preference is off, but the open hold keeps VAD on, so no call is made yet.
        coordinator.observeServerVadMode(flowOf(false))
        assertEquals(listOf("vad true"), transport.calls)

        turn.release()
        // Releasing the last hold applies the stored preference by turning VAD off.
        assertEquals(listOf("vad true", "vad false"), transport.calls)
        inPlace.cancel()
    }
}
