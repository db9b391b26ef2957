package com.rentavo.chat.transport.livekit

import android.annotation.SuppressLint
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@AssistedFactory
internal interface LiveKitConversationTransportFactory {
    /**
     * The caller supplies scope, connector and session; seatGate comes from the injection graph.
     */
    fun create(
        scope: CoroutineScope,
        connector: ConversationSessionConnector,
        connectSession: ConversationConnectSession,
    ): LiveKitConversationTransport
}

/**
 * Carries conversation audio in both directions: uplink mic capture, and downlink remote-agent
 * audio clips.
 */
@SuppressLint("WrongConstant")
internal class LiveKitConversationTransport @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val sessions: ConversationSessionConnector,
    @Assisted private val connectSession: ConversationConnectSession,
    private val seatGate: AudioSeatGate,
) : ConversationTransport {

    /**
     * With DROP_OLDEST, tryEmit never suspends or fails; when the buffer is full, the oldest
     * unread signal is discarded. Nothing is replayed, so a subscriber sees only signals emitted
     * after it subscribes.
     */
    private val _lifecycle = MutableSharedFlow<TransportLifecycleSignal>(
        extraBufferCapacity = TransportTuning.LIFECYCLE_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val lifecycle: Flow<TransportLifecycleSignal> = _lifecycle

    /** Events for consumers of this transport; peers send audio through [outgoingAudio]. */
    private val _events = MutableSharedFlow<ConversationTransportEvent>(
        extraBufferCapacity = TransportTuning.EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * No replay buffer, so events emitted before a collector subscribes are lost.
     */
    override val events: Flow<ConversationTransportEvent> = _events

    /** The single live audio-channel session; null when down. Replaced atomically on rebuild. */
    private val activeSession = AtomicReference<ActiveSession?>(null)

    /**
     * Always reports Idle, whether or not a session is set.
     */
    override fun state(): TransportFlowState = TransportFlowState.Idle

    override suspend fun open() {
        // Nothing to connect here; just report idle.
        _lifecycle.tryEmit(TransportLifecycleSignal.Idle(TransportFlowState.Idle))
    }

    override suspend fun close() {
        // Once cleared, later outgoingAudio and ackClip calls find no session, log a warning and
        // drop their input.
        activeSession.set(null)
        _lifecycle.tryEmit(TransportLifecycleSignal.Idle(TransportFlowState.Idle))
    }

    override suspend fun outgoingAudio(clip: AudioClip) {
        // Route clip for this speech segment into the active session's own uplink channel. Snapshot
        // the session once: if it is gone, the clip has no live destination and is dropped rather
        // than crossing sessions.
        activeSession.get()?.outbound?.trySend(OutboundClip(clip))
            ?: Logger.logger.warn("livekit-transport: dropped outgoing clip \u2014 session down")
    }

    override suspend fun ackClip(clip: AudioClip, outcome: ClipOutcome) {
        // Stamp the ack for this session's own VAD. Snapshot once like `outgoingAudio`.
        activeSession.get()?.acks?.trySend(ClipAck(clip, outcome))
            ?: Logger.logger.warn("livekit-transport: dropped audio-clip ack \u2014 session down (VAD already stopped)")
    }

    override suspend fun interrupt(eouEpoch: OwnEouEpoch) { /* no transport-side interrupt */ }

    override suspend fun downlink(text: String) { }

    override suspend fun setMic(muted: Boolean) {
    }
}
