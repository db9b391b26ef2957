/*
 * Carries a tutoring chat over a LiveKit room: each collection of observeIncomingChatMessages
 * builds an ActiveSession (room, coroutine scope, turn and server-VAD controllers), makes it the
 * active one and provisions it. Incoming data frames are reassembled, decoded and routed either
 * straight to the collector or to shared flows for acks, utterances, audio clips and playout. Room
 * connection events arrive through the session's inbound channel. Outgoing calls look up the
 * active session and either publish a control frame at once or queue a frame for the session's
 * publish loop. The activeSession reference, the FlowGate, the shared VAD state holder and the
 * chunk assembler are state shared by all sessions. Closing swaps the session out under lock, then
 * cancels its work, runs the reset cleanup and releases the room.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.model.ChatReceiveMessage
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.protocol.TranscriptionErrorMessage
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import com.rentavo.domain.ChatConnectionState
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.RoomException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import unnamed.AckResult
import unnamed.ActiveSession
import unnamed.AssistantMessage
import unnamed.AudioMessageDto
import unnamed.AudioResponseDto
import unnamed.ChatConfig
import unnamed.ChatEditDeleteDto
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatEntry
import unnamed.ChatMarker
import unnamed.ChatMessageResponse
import unnamed.ChatProtocolCodec
import unnamed.ChatSendNoticeDto
import unnamed.ChatSessionParams
import unnamed.ChunkAssembler
import unnamed.ConversationTransport
import unnamed.ClipAudio
import unnamed.ClipKey
import unnamed.ClipMetadata
import unnamed.DecodedMessageResult
import unnamed.DeliveredClip
import unnamed.DisconnectCleanup
import unnamed.FlowGate
import unnamed.GenerateNewSuggestionsRequestDto
import unnamed.IgnoredResult
import unnamed.JobToken
import unnamed.Logger
import unnamed.MessageDecodedEvent
import unnamed.OnSuccess
import unnamed.OnClosed
import unnamed.OnFailure
import unnamed.OutboundFrame
import unnamed.OutgoingChatMessage
import unnamed.PendingTurnRelease
import unnamed.PlayoutEndedResult
import unnamed.PlayoutStartedResult
import unnamed.QueuedActionsRelease
import unnamed.ReadyMessage
import unnamed.RemoteUtterance
import unnamed.StoredAudioMessage
import unnamed.StoredAudioResult
import unnamed.TextMessageDto
import unnamed.TextMessagePayload
import unnamed.Timestamps
import unnamed.VadSignalResult
import unnamed.VadTurnEndedResult
import unnamed.VadTurnStartedResult
import unnamed.VisemeConverter
import unnamed.deleteQuietly
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * LiveKit implementation of [ChatMarker].
 */
class LiveKitConversationTransport internal constructor(
    private val scope: CoroutineScope,
    private val provisioner: ChatRoomProvisioner,
    private val protocolCodec: ChatProtocolCodec,
    private val chunkAssembler: ChunkAssembler,
    private val messageHandler: DataChannelMessageHandler,
    private val stateStore: ChatConnectionState,
    private val dispatcher: ChatConfig,
    private val clock: Clock,
    private val newRoom: () -> Room,
) : ChatMarker, ConversationTransport {

    /**
     * Handed to each session's ServerVadController as milliseconds, that is 8000.
     */
    companion object {
        val TIMEOUT_DURATION: Duration = 8.seconds
    }

    /** Per-session state of the current connection, or null when none is active. */
    internal val activeSession = AtomicReference<ActiveSession?>(null)

    private val sequence = AtomicLong(0L)

    /**
     * Serializes setRemotePlayoutMuted, so lastMuted and the mute applied to the room change in
     * the same order when calls overlap.
     */
    private val mutex = Mutex()

    // Last playout mute requested through [setRemotePlayoutMuted].
    private var lastMuted = false

    /**
     * Set true by a PlayoutStartedResult frame and false by PlayoutEndedResult, markPlayoutStopped
     * and resetOnDisconnect; isPlayoutMuted exposes it.
     */
    private val mutedState = MutableStateFlow(false)
    val mutedFlow: StateFlow<Boolean> = mutedState.asStateFlow()
    override val isPlayoutMuted: StateFlow<Boolean> get() = mutedFlow

    /**
     * There is no replay and there are eight extra slots with DROP_OLDEST, so tryEmit never fails;
     * with no subscriber an ack is simply not kept.
     */
    private val ackEvents = MutableSharedFlow<Any>(0, 8, BufferOverflow.DROP_OLDEST)
    val ackEventsPublic: SharedFlow<Any> = ackEvents.asSharedFlow()

    /**
     * Each live ack as the tutor's utterance: its message index, the reply's audio stream, its
     * visemes and captions. Same buffering as the acks.
     */
    private val utterances = MutableSharedFlow<RemoteUtterance>(0, 8, BufferOverflow.DROP_OLDEST)
    /**
     * Exposes the utterance flow; an utterance is emitted only when the session already knows a
     * stream id.
     */
    internal val messageEvents: SharedFlow<RemoteUtterance> = utterances.asSharedFlow()

    /**
     * Eight extra slots with the default suspend policy, so deliverClip's emit suspends the frame
     * handler when a subscriber lags by more than that.
     */
    private val clipEvents = MutableSharedFlow<DeliveredClip>(extraBufferCapacity = 8)
    val clipEventsPublic: SharedFlow<DeliveredClip> = clipEvents.asSharedFlow()

    /**
     * One extra slot with tryEmit: while a subscriber has not taken the pending signal, further
     * playout-ended signals are dropped.
     */
    private val playoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val playoutEventsPublic: SharedFlow<Unit> = playoutEvents.asSharedFlow()

    /**
     * A single VAD state holder shared by all sessions; openSession and resetOnDisconnect restamp
     * its sessionId under its lock, and per-session updates pass the session's id.
     */
    internal val micController = VadStateHolder()

    /**
     * Guards the swap of activeSession together with the gate and mic holder updates;
     * sessionState.lock and micController.lock are always taken inside it.
     */
    private val lock = Any()

    /** Latched mic state. */
    val micOpen: StateFlow<Boolean> = micController.micState

    /** Server VAD's turn state, as the chat screen shows it. */
    override val serverTurnState: StateFlow<ServerTurnState> = micController.turnState

    /** Emits when the server answers a VAD switch with `vad_unavailable`. */
    private val vadUnavailable = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Emitted by a session's signal loop when an acknowledgement carries UNAVAILABLE.
     */
    override val backendVadUnavailable: SharedFlow<Unit> = vadUnavailable.asSharedFlow()

    /**
     * Emitted when SessionMic.release ends a session whose VAD state could not be restored.
     */
    private val turnEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val turnEventsPublic: SharedFlow<Unit> = turnEvents.asSharedFlow()

    /**
     * Emitted whenever the VAD controller asks SessionMic to refresh; the session key is not
     * passed on.
     */
    private val sessionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionEventsPublic: SharedFlow<Unit> = sessionEvents.asSharedFlow()

    /**
     * Replay of one lets a late subscriber still see the capture cue; resetOnDisconnect clears the
     * cache so a cue is never replayed into the next session.
     */
    private val resetSignal = MutableSharedFlow<Unit>(replay = 1)
    val resetSignalPublic: SharedFlow<Unit> = resetSignal.asSharedFlow()

    /**
     * Holds the incarnation, ready and active flags; each change is followed by refresh() under
     * its lock so connected is recomputed.
     */
    private val sessionState = FlowGate()
    val connected = sessionState.state

    private val pendingLimit: Short = 200
    private val closeTimeout: Duration = 5.seconds

    override val chatFlow: Flow<String> = emptyFlow()

    private val activeSessionOrNull: ActiveSession? get() = activeSession.get()

    /**
     * The id of the active session, or null when none is active.
     */
    fun currentIncarnation(): JobToken? = activeSession.get()?.id

    /** The active session, or null when none is. */
    override fun currentSession(): Any? = activeSession.get()

    /**
     * Each collection opens a new session, which replaces the active one. Provisioning runs before
     * any frame is read, and its failure ends the session and fails the flow. Frames are handled
     * one at a time, in arrival order; the flow ends when the session's inbound channel is closed.
     */
    override fun observeIncomingChatMessages(request: ChatSessionParams): Flow<ChatEntry> = channelFlow {
        // Closes any previous session before the new one becomes active.
        val session = openSession(request)
        // Throws on failure after ending the session, so the flow fails before any frame loop
        // starts.
        provisionOrTeardown(request, session)
        // Decoded entries go straight to this flow's channel, while connection events travel
        // through session.inbound and are forwarded by the loop below.
        val frameHandling = launch {
            for (frame in session.frames) {
                handleDataFrame(this@channelFlow, session, frame)
            }
        }
        // Forwards connection events until closeChatForSession or endSession closes inbound.
        for (entry in session.inbound) send(entry)
        // channelFlow waits for its children, so the frame loop is cancelled or the flow would
        // keep running while frames stay open.
        frameHandling.cancel()
    }

    /**
     * A new session on a new room, with its turn and VAD controllers, made the active one; the
     * session it replaces is closed. Its frames are published, and its VAD acknowledgements
     * applied, in order on its scope.
     */
    private fun openSession(request: ChatSessionParams): ActiveSession {
        val id = JobToken()
        val media = LiveKitRoomSessionImpl(newRoom(), dispatcher)
        // The parent is the transport scope's job, so cancelling the session scope leaves the
        // transport alive; SupervisorJob keeps one failing loop from cancelling the other.
        val sessionScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]) + dispatcher.io)
        val session = ActiveSession(id, media, sessionScope, resumesServerVad = request.vad)
        session.audioRoute = request.audioRoute
        // The turn controller shares session.markers with the stored-audio logic in this class.
        session.turns = ManualTurnController(media, protocolCodec, session.markers, dispatcher.io)
        // The VAD controller uses the session's id string as its key and its mutex, and it drives
        // the mic through SessionMic with the 8000 ms timeout.
        session.vad = ServerVadController(id.toString(), micController, session.mutex, SessionMic(session), sessionScope, TIMEOUT_DURATION.inWholeMilliseconds)
        // Emits OnClosed on the old session and releases its room before the new one is installed.
        closeChatForSession(null)
        synchronized(lock) {
            // The session, gate incarnation and mic holder id change together under lock, so no
            // reader sees the new session with the old ids.
            activeSession.set(session)
            synchronized(sessionState.lock) {
                sessionState.incarnation = id
                sessionState.refresh()
            }
            synchronized(micController.lock) {
                micController.sessionId = id
                // The VAD inputs start afresh for this session, with the server-VAD flag taken
                // from the request.
                micController.updateState { VadInputs(8, request.vad, false) }
            }
        }
        // Queued frames are published one at a time in queue order; because fatalOnSecurity is
        // true, a SecurityException is reported as Fatal and other failures as Retrying.
        sessionScope.launch {
            for (frame in session.outbound) {
                surfaceFailure(media.publish(frame.payload), frame.tag, session, true)
            }
        }
        // VAD acknowledgements are applied in arrival order, on the session scope rather than the
        // frame loop.
        sessionScope.launch {
            for (signal in session.signals) {
                session.vad.applyAck(MessageDecodedEvent(signal.status))
                if (signal.status == ServerVadStatus.UNAVAILABLE) vadUnavailable.tryEmit(Unit)
            }
        }
        return session
    }

    /** The session's mic and control channel as its VAD controller drives them. */
    private inner class SessionMic(private val session: ActiveSession) : MicController {
        override suspend fun send(frame: LiveKitControlFrame) {
            // getOrThrow turns a failed publish into an exception, so the VAD controller sees the
            // failure.
            session.media.publish(protocolCodec.encodeControlFrame(frame)).getOrThrow()
        }

        override suspend fun refresh(sessionKey: String) {
            // The session key is ignored; only the shared sessionEvents signal is raised.
            sessionEvents.tryEmit(Unit)
        }

        override suspend fun setMicrophoneEnabled(enabled: Boolean) {
            // As with send, a failure is rethrown to the VAD controller.
            session.media.setMicrophoneEnabled(enabled).getOrThrow()
        }

        /** The VAD state of the session could not be restored: it ends, and its owner is told. */
        override fun release(sessionKey: String) {
            turnEvents.tryEmit(Unit)
            // Does nothing if this session was already replaced or closed.
            endSession(session)
        }
    }

    /** The room's connection events; events of a session that is no longer the active one are ignored. */
    private fun onRoomEvent(session: ActiveSession, event: RoomEvent) {
        // Compared by identity: events from a room whose session was replaced are dropped here.
        if (activeSession.get() !== session) return
        when (event) {
            is RoomEvent.Connected, is RoomEvent.Reconnected -> {
                // Connected and Reconnected are handled alike, except for the capture cue below.
                Logger.info("livekit-transport: room connected")
                stateStore.isConnected.value = true
                synchronized(sessionState.lock) {
                    sessionState.active = true
                    sessionState.refresh()
                }
                // Queued with trySend because this callback does not suspend; it is dropped with a
                // warning if inbound is closed or full.
                logDropIfFull(session.inbound, OnSuccess, "OnOpened")
                // Only this session's inputs are updated and the phase is kept; the fifth flag is
                // set true here and false on Reconnecting.
                micController.updateIfSession(session.id) { VadInputs.copy(it, false, false, false, false, true, false, it.phase, 111) }
                // The capture cue is sent only when a resumed server-VAD session connects.
                if (event is RoomEvent.Connected && session.resumesServerVad) resetSignal.tryEmit(Unit)
                // Once the room is up, the mic is brought in line with the latched inputs on the
                // session scope.
                launchReconcileMic()
            }
            // Reconnecting is reported as a retrying failure but the channel stays open, so a
            // later Reconnected can reopen it.
            is RoomEvent.Reconnecting -> {
                Logger.warn("livekit-transport: room reconnecting")
                stateStore.isConnected.value = false
                synchronized(sessionState.lock) {
                    sessionState.active = false
                    sessionState.refresh()
                }
                // Mirrors the Connected update with the fifth flag false.
                micController.updateIfSession(session.id) { VadInputs.copy(it, false, false, false, false, false, false, it.phase, 111) }
                logDropIfFull(
                    session.inbound,
                    OnFailure(LiveKitRoomStateException("Room is reconnecting; SDK will retry"), ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Retrying),
                    "OnFailure(reconnecting)",
                )
            }
            // A client-initiated disconnect is reported as a normal close, others as a failure
            // with exhausted retries; the session ends in both cases.
            is RoomEvent.Disconnected -> {
                // Only a disconnect requested by the client counts as routine; any other reason
                // also queues a RetriesExhausted failure before the close.
                val routine = event.reason == DisconnectReason.CLIENT_INITIATED
                Logger.warn("livekit-transport: room disconnected isRoutine=%s reason=%s", routine, event.reason)
                if (!routine) {
                    logDropIfFull(
                        session.inbound,
                        OnFailure(LiveKitRoomStateException("Room disconnected: ${event.reason}"), ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.RetriesExhausted),
                        "OnFailure(disconnected)",
                    )
                }
                // Closes only this session, so OnClosed follows the failure; if the session was
                // already replaced, nothing happens.
                closeChatForSession(session)
            }
            is RoomEvent.FailedToConnect -> {
                Logger.error(event.error, "livekit-transport: room failed to connect")
                logDropIfFull(
                    session.inbound,
                    OnFailure(event.error, ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Fatal),
                    "OnFailure(failedToConnect)",
                )
                // FailedToConnect is Fatal and ends the session, which also queues OnClosed after
                // the failure.
                closeChatForSession(session)
            }
            else -> Unit
        }
    }

    /** A tutor audio stream arrived: it is paired with its metadata, or parked until that comes. */
    private suspend fun receiveAudioClip(session: ActiveSession, attributes: Map<String, String>, payload: ByteArray) {
        val audioPath = attributes["audio_path"]
        // A non-numeric msg_index parses to null, and the stream is dropped like a missing one.
        val messageId = attributes["msg_index"]?.toIntOrNull()
        if (audioPath.isNullOrBlank() || messageId == null) {
            Logger.warn("livekit-clips: audio stream without audio_path or msg_index, dropping")
            return
        }
        // Audio and metadata meet under the same path-and-index key; for example audio for
        // ("a.ogg", 3) is parked until metadata for ("a.ogg", 3) arrives.
        val key = ClipKey(audioPath, messageId)
        val pairing = session.clips.pairing
        val clip = synchronized(pairing.lock) {
            // Returns from the whole method, because synchronized is inline: streams arriving
            // after releaseSession are dropped.
            if (pairing.closed) return
            // If the metadata came first, it is taken and the clip is complete; otherwise the
            // audio waits in pendingAudio.
            val metadata = pairing.pendingMetadata.remove(key)
            if (metadata == null) {
                pairing.pendingAudio[key] = ClipAudio(payload, attributes)
                null
            } else {
                // Recording the key lets a later duplicate metadata frame be recognized and
                // dropped.
                pairing.matched.add(key)
                DeliveredClip(payload, attributes, metadata.messageId, metadata.audioPath, metadata.items, metadata.entries, metadata.isFinal)
            }
        }
        // Delivered outside the pairing lock because the emit can suspend.
        if (clip != null) deliverClip(session, clip)
    }

    fun setLocalMute(on: Boolean) {
        // Records the mute input; the room's mic changes only through the reconciliation launched
        // next.
        micController.applyTransition(VadInputsTransition(0, on))
        launchReconcileMic()
    }

    /**
     * Capture is ready (or not) for server VAD; the mic is reconciled on the session scope, as for
     * [setLocalMute].
     */
    override suspend fun setCaptureEnabled(enabled: Boolean) {
        // Same path as setLocalMute, with a different transition kind.
        micController.applyTransition(VadInputsTransition(1, enabled))
        launchReconcileMic()
    }

    /**
     * The student's mic is to be on (or off): recorded in the VAD inputs, and applied to the room
     * by the reconciliation on the session scope.
     */
    fun setMicrophoneEnabled(enabled: Boolean) {
        // Mask 95 keeps every input but micOpen (32).
        micController.updateState { VadInputs.copy(it, false, false, false, false, false, enabled, it.phase, 95) }
        // Runs only with an active session; without one, the input is recorded and nothing else
        // happens.
        launchReconcileMic()
    }

    /**
     * Closes the student's turn in progress: a manual turn is dropped (while the client owns the
     * mic), and the server is told to drop what it collected. Without a session nothing is sent.
     */
    override suspend fun sendClose() {
        // With no session, nothing is published and only a warning is logged.
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: sendClose called without active session")
            return
        }
        // A manual turn is dropped only while server VAD reports no speech; close_turn is sent in
        // either case.
        if (!micController.isSpeechActive()) session.turns.cancelTurn()
        val result = session.media.publish(protocolCodec.encodeControlFrame(LiveKitControlFrame.CloseTurn))
        // Failures go to the session's stream as Retrying, since fatalOnSecurity is false.
        surfaceFailure(result, "close_turn", session, false)
    }

    /** The tutor's playout was stopped here: the playout flag is cleared without waiting for the room. */
    override fun markPlayoutStopped() {
        // Only the local flag changes; nothing is sent to the room.
        mutedState.value = false
    }

    override suspend fun setRemotePlayoutMuted(muted: Boolean) {
        Logger.debug("livekit-transport: setRemotePlayoutMuted(%s)", muted)
        mutex.withLock {
            // Recorded even when no session is active.
            lastMuted = muted
            val session = activeSessionOrNull ?: return@withLock
            // Applied on the io dispatcher through applyRemoteMute; a failure is reported as
            // Retrying.
            surfaceFailure(applyRemoteMute(session, muted), "remote playout mute", session, false)
        }
    }

    /**
     * Returns false when there is no session or the abort cannot be published, and true once it is
     * published.
     */
    override suspend fun postAbortSignal(): Boolean {
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: postAbortSignal called without active session")
            return false
        }
        // Both the manual and the translated turn are dropped, each only while server VAD reports
        // no speech.
        if (!micController.isSpeechActive()) session.turns.cancelTurn()
        if (!micController.isSpeechActive()) session.turns.cancelTranslatedTurn()
        val media = session.media
        val error = media.publish(protocolCodec.encodeControlFrame(LiveKitControlFrame.Abort)).exceptionOrNull()
        if (error != null) {
            Logger.warn(error, "livekit-transport: abort publish failed — session kept")
            return false
        }
        // The mic release is launched on the session scope and happens only if no server-VAD
        // capture is outstanding.
        session.scope.launch {
            releaseMicIfIdle(session)
        }
        return true
    }

    /**
     * With no session the message is dropped; only TextMessageDto is sent.
     */
    override suspend fun postMessage(message: OutgoingChatMessage) {
        Logger.debug("livekit-transport: postMessage type=%s", message.type)
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: postMessage called without active session, dropping")
            return
        }
        val media = session.media
        when (message) {
            is TextMessageDto -> {
                // The recorded chat state rides on the next text message.
                val state = session.pendingChatState.getAndSet(null)
                val payload = TextMessagePayload(
                    Timestamps.now(),
                    message.messageIndex,
                    message.messageType.kind,
                    message.text,
                    null,
                    message.learn,
                    null,
                    state?.kind,
                )
                val encoded = protocolCodec.encoder.json.encodeToString(TextMessagePayload.serializer(), payload)
                // The index goes into suppressedIds before publishing and is taken out again if
                // the publish fails.
                session.markers.suppressedIds.add(message.messageIndex)
                // Published directly rather than queued, so a failure is known here.
                val result = media.publish(encoded)
                surfaceFailure(result, "text message", session, false)
                if (result.exceptionOrNull() != null) {
                    session.markers.suppressedIds.remove(message.messageIndex)
                    if (state != null) {
                        // Put the state back unless a newer one was recorded meanwhile.
                        val pending = session.pendingChatState
                        // The loop ends once the state is restored or another state is present.
                        while (!pending.compareAndSet(null, state) && pending.get() == null) {
                        }
                    }
                }
            }
            is AudioMessageDto -> {
                Logger.warn("livekit-transport: postMessage(AudioMessageDto) received — dropping; the legacy audio payload is not supported on LiveKit")
            }
        }
    }

    override fun requestNewSuggestions(index: Int, text: String) {
        // The text argument is sent as the transaction id field.
        val suggestion = GenerateNewSuggestionsRequestDto(msgIndex = index, transactionUniqueId = text)
        // Queued for the session's publish loop; with no session it is dropped with a warning.
        emitToSession(
            "newSuggestion",
            protocolCodec.encoder.json.encodeToString(GenerateNewSuggestionsRequestDto.serializer(), suggestion),
            activeSession.get(),
        )
    }

    override fun postEditDeleteMessage(editDelete: ChatEditDeleteMessageInfo) {
        val session = activeSessionOrNull
        val type = editDelete.type
        // The payload is built even without a session, but emitToSession then drops it.
        val event = ChatEditDeleteDto(editDelete.messageIndex, type.kind, editDelete.transactionUniqueId)
        val payload = protocolCodec.encoder.serialize(event)
        // Ordinal 0 takes the index out of suppressedIds and ordinal 1 adds it; any other ordinal
        // throws.
        when (type.ordinal) {
            0 -> session?.markers?.suppressedIds?.remove(editDelete.messageIndex)
            1 -> session?.markers?.suppressedIds?.add(editDelete.messageIndex)
            else -> throw NoWhenBranchMatchedException()
        }
        emitToSession("editDelete", payload, session)
    }

    /**
     * Nothing is sent: the state is stored, overwriting any earlier unsent one, and goes out with
     * the next text message.
     */
    override fun postKeepAliveSignal(state: ChatState) {
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: keepAlive called without active session, dropping chatState")
            return
        }
        Logger.debug("livekit-transport: keepAlive suppressed — recording chatState=%s for next message", state.kind)
        session.pendingChatState.set(state)
    }

    override fun postChangeTopicSignal(topicId: Int, topicTitle: String) {
        // The notice is stamped with the current time and queued like other session frames.
        val topicChange = ChatSendNoticeDto(topicTitle, topicId, Timestamps.now())
        emitToSession(
            "changeTopic",
            protocolCodec.encoder.json.encodeToString(ChatSendNoticeDto.serializer(), topicChange),
            activeSession.get(),
        )
    }

    override fun postFinishLessonSignal(nodeId: Int) {
        val session = activeSessionOrNull
        // The finish notice reuses the edit/delete DTO, with the node id and a fixed kind.
        val payload = protocolCodec.encoder.serialize(ChatEditDeleteDto(nodeId, "sessionCompleted", Timestamps.now()))
        // Marked as requested before any wait, whichever route is used.
        session?.finishRequested?.set(true)
        // A stream id is used only on the byte-stream route; on other routes the notice is sent at
        // once.
        val streamId = session?.streamId?.takeIf { session.audioRoute == AudioRoute.BYTE_STREAM }
        if (session != null && streamId != null) {
            // Waits for the tutor's current audio stream to finish; completionSent lets
            // sessionCompleted go out at most once per session.
            session.scope.launch {
                session.media.awaitAudioStreamFinished(streamId)
                if (session.completionSent.compareAndSet(false, true)) {
                    emitToSession("sessionCompleted", payload, session)
                }
            }
            return
        }
        // A notice already sent for this session is not sent again; without a session,
        // emitToSession logs and drops it.
        if (session != null && !session.completionSent.compareAndSet(false, true)) return
        emitToSession("sessionCompleted", payload, session)
    }

    override fun closeChat() {
        Logger.info("livekit-transport: closeChat()")
        // A null argument closes whichever session is active.
        closeChatForSession(null)
    }

    /**
     * Clears the transport state left by [prior] and returns the cleanup to run once the
     * session lock is released.
     */
    private fun resetOnDisconnect(
        prior: ActiveSession?,
        vadEnabled: Boolean,
        incarnation: JobToken?,
    ): DisconnectCleanup {
        // Called with `lock` held from endSession and closeChatForSession.
        stateStore.isConnected.value = false
        mutedState.value = false
        // Drop reassembly buffers so a half-received sequence cannot be combined with
        // chunks of the next connection.
        synchronized(chunkAssembler) {
            val dropped = chunkAssembler.sequences.size
            chunkAssembler.sequences.clear()
            if (dropped > 0) {
                Logger.warn("chunked: cleared %d incomplete sequence(s) on disconnect", dropped)
            }
        }
        // The prior session's outgoing turn is disarmed and its epoch bumped; the pending upload
        // is taken for release after the lock.
        val staleTurn = prior?.turns?.let { turns ->
            val outgoing = turns.outgoing
            outgoing.armed.set(false)
            outgoing.epoch.incrementAndGet()
            PendingTurnRelease(outgoing.pendingUpload.getAndSet(null), turns)
        }
        // The gate loses readiness and activity together, with the incarnation given by the
        // caller, which is null from both callers.
        synchronized(sessionState.lock) {
            sessionState.incarnation = incarnation
            sessionState.ready = false
            sessionState.active = false
            sessionState.refresh()
        }
        synchronized(micController.lock) {
            micController.sessionId = incarnation
            // The mic inputs return to their start state with the given server-VAD flag, which is
            // false from both callers.
            micController.updateState { VadInputs(8, vadEnabled, false) }
        }
        val staleActions = prior?.vad?.let { vad ->
            val queue = vad.pendingActions
            // Queued VAD actions are drained under the queue's own lock and released later by the
            // cleanup.
            val drained = synchronized(queue.lock) {
                val items = queue.items.toList()
                queue.items.clear()
                items
            }
            QueuedActionsRelease(drained)
        }
        resetSignal.resetReplayCache()
        // The caller runs this after leaving `lock`.
        return DisconnectCleanup(staleTurn, staleActions)
    }

    private fun emitToSession(tag: String, payload: String, session: ActiveSession?) {
        if (session == null) {
            Logger.warn("livekit-transport: no active session for %s, dropping", tag)
            return
        }
        // Queued with trySend, so this never suspends; the session's publish loop sends it.
        session.outbound.trySend(OutboundFrame(tag, payload))
    }

    /**
     * Always returns a failure; the message says whether a mode-switch acknowledgement is pending
     * or server VAD owns the mic.
     */
    internal fun rejectIfVadBusy(label: String, awaitingModeSwitch: Boolean): Result<Unit> {
        if (awaitingModeSwitch) {
            Logger.warn("livekit-transport: %s rejected — a VAD mode switch awaits acknowledgement", label)
            return Result.failure(
                LiveKitRoomStateException(label + " is not available while a VAD mode switch awaits acknowledgement"),
            )
        }
        Logger.warn("livekit-transport: %s rejected — server VAD owns the mic", label)
        return Result.failure(LiveKitRoomStateException(label + " is not available while server VAD is on"))
    }

    private suspend fun applyRemoteMute(session: ActiveSession, muted: Boolean): Result<Unit> =
        withContext(dispatcher.io) {
            session.media.setRemotePlayoutMuted(muted)
        }

    /**
     * Unlike stopTurn, there is no speech check here; the turn controller decides.
     */
    suspend fun startTurn(): Result<Unit> {
        Logger.debug("livekit-transport: startTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: startTurn called without active session")
            return Result.failure(LiveKitRoomStateException("startTurn called without active session"))
        }
        return session.turns.startTurn()
    }

    suspend fun stopTurn(messageIndex: Int): Result<Unit> {
        Logger.debug("livekit-transport: stopTurn(messageIndex=%d)", messageIndex)
        // While server VAD reports speech, a manual stop fails with the "server VAD is on"
        // message.
        if (micController.isSpeechActive()) {
            return rejectIfVadBusy("stopTurn", false)
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: stopTurn called without active session")
            return Result.failure(LiveKitRoomStateException("stopTurn called without active session"))
        }
        return session.turns.stopTurn(messageIndex)
    }

    override suspend fun setServerVad(enabled: Boolean): Result<Unit> {
        Logger.debug("livekit-transport: setServerVad(enabled=%s)", enabled)
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: setServerVad called without active session")
            return Result.failure(LiveKitRoomStateException("setServerVad called without active session"))
        }
        // The result is whatever the session's VAD controller returns.
        return session.vad.setServerVad(enabled)
    }

    suspend fun cancelTurn() {
        Logger.debug("livekit-transport: cancelTurn()")
        // Ignored while server VAD reports speech, so a manual cancel cannot cut into a VAD turn.
        if (micController.isSpeechActive()) {
            Logger.debug("livekit-transport: cancelTurn ignored — server VAD owns the mic")
            return
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: cancelTurn called without active session")
            return
        }
        if (!micController.isSpeechActive()) session.turns.cancelTurn()
    }

    override suspend fun stopPlayout() {
        Logger.debug("livekit-transport: stopPlayout()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: stopPlayout called without active session")
            return
        }
        val media = session.media
        // Published directly; a failure is reported as Retrying.
        val result = media.publish(protocolCodec.encodeControlFrame(LiveKitControlFrame.StopPlayout))
        surfaceFailure(result, "stop_playout", session, false)
    }

    suspend fun startTranslatedTurn(messageIndex: Int, clipPath: String): Result<Unit> {
        Logger.debug("livekit-transport: startTranslatedTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: startTranslatedTurn called without active session")
            // Without a session, the clip file is deleted before failing.
            deleteQuietly(File(clipPath))
            return Result.failure(LiveKitRoomStateException("startTranslatedTurn called without active session"))
        }
        return session.turns.startTranslatedTurn(messageIndex, clipPath)
    }

    suspend fun submitTranslatedTurn(messageIndex: Int, clipPath: String): Result<Unit> {
        // Unlike startTranslatedTurn, the clip file is not deleted here.
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: submitTranslatedTurn called without active session")
            return Result.failure(LiveKitRoomStateException("submitTranslatedTurn called without active session"))
        }
        return session.turns.submitTranslatedTurn(messageIndex, clipPath)
    }

    suspend fun cancelTranslatedTurn() {
        Logger.debug("livekit-transport: cancelTranslatedTurn()")
        // Same guard as cancelTurn.
        if (micController.isSpeechActive()) {
            Logger.debug("livekit-transport: cancelTranslatedTurn ignored — server VAD owns the mic")
            return
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: cancelTranslatedTurn called without active session")
            return
        }
        if (!micController.isSpeechActive()) session.turns.cancelTranslatedTurn()
    }

    suspend fun finishTranslatedTurn(): Result<Unit> {
        Logger.debug("livekit-transport: finishTranslatedTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: finishTranslatedTurn called without active session")
            return Result.failure(LiveKitRoomStateException("finishTranslatedTurn called without active session"))
        }
        // The result comes from the session's turn controller.
        return session.turns.finishTranslatedTurn()
    }

    suspend fun suspendCaptureAndAwaitClosed(): Result<Unit> {
        val session = activeSessionOrNull
            ?: return Result.failure(ServerVadSessionEndedException("no active session to suspend capture on"))
        // The mute input is latched first, so the VAD controller closes capture.
        micController.applyTransition(VadInputsTransition(0, true))
        // captureMutex serializes callers waiting for the capture to close.
        session.captureMutex.withLock {
            session.vad.awaitCaptureClosed()
        }
        // After the wait, the session may have ended or been replaced: ended gives
        // ServerVadSessionEndedException and replaced gives LiveKitRoomStateException.
        val current = activeSession.get()
            ?: return Result.failure(ServerVadSessionEndedException("session ended while closing the mic"))
        if (current !== session) {
            return Result.failure(LiveKitRoomStateException("session replaced while closing the mic"))
        }
        // Success only if the shared mic state reports the mic closed under its lock.
        val stillOpen = synchronized(micController.lock) {
            micController.state.micOpen
        }
        if (stillOpen) {
            return Result.failure(LiveKitRoomStateException("mic still live after suspend"))
        }
        return Result.success(Unit)
    }

    /** Ends [session] if it is still the active one. */
    internal fun endSession(session: ActiveSession) {
        // The loop retries the compare-and-set until it clears the session or another session is
        // active; in the latter case cleanup is null and nothing is done.
        val cleanup = synchronized(lock) {
            var reset: DisconnectCleanup? = null
            do {
                if (activeSession.compareAndSet(session, null)) {
                    reset = resetOnDisconnect(session, false, null)
                    break
                }
            } while (activeSession.get() === session)
            reset
        } ?: return
        // The order is: cancel session work, run the cleanup built under the lock, then release
        // the room. Unlike closeChatForSession, no ClosedMessage is sent; inbound is closed last
        // so its reader ends.
        session.scope.cancel()
        // Runs the turn and action releases built under the lock.
        cleanup.invoke()
        releaseSession(session)
        // The flow's forwarding loop ends, which also cancels its frame loop.
        session.inbound.close()
    }

    /** Closes the active session, or only [expected] when it is given. */
    internal fun closeChatForSession(expected: ActiveSession?) {
        // Stays a no-op when nothing is closed.
        var cleanup: Function0<Unit> = {}
        val closing = synchronized(lock) {
            val current = activeSession.get()
            // A null expected closes any active session; otherwise only the same instance is
            // closed.
            if (expected == null || current === expected) {
                activeSession.set(null)
                if (current != null) {
                    cleanup = resetOnDisconnect(current, false, null)
                    current
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (closing == null) return
        // Queued before inbound closes, so the forwarding loop still delivers OnClosed and then
        // ends.
        logDropIfFull(closing.inbound, OnClosed(0, ""), "OnClosed(closeChat)")
        closing.inbound.close()
        // Unlike endSession, inbound is closed before the scope is cancelled.
        closing.scope.cancel()
        cleanup.invoke()
        releaseSession(closing)
    }

    private fun releaseSession(session: ActiveSession) {
        val clips = session.clips
        // Pairing is closed first, so clip audio or metadata arriving later is dropped.
        clips.released = true
        val pairing = clips.pairing
        synchronized(pairing.lock) {
            pairing.closed = true
            pairing.pendingMetadata.clear()
            pairing.pendingAudio.clear()
            pairing.matched.clear()
        }
        val media = session.media
        // The audio topic is unregistered separately if the session is not yet closed and the
        // topic is still registered.
        if (!media.closeGuard.closed.get() && media.topics.remove("rentavo-audio")) {
            Logger.debug("livekit-session: unregistering byte stream handler topic=%s", "rentavo-audio")
            media.room.unregisterByteStreamHandler("rentavo-audio")
        }
        val room = media.room
        val topics = media.topics
        // The compare-and-set makes the room release run only once per session.
        if (!media.closeGuard.closed.compareAndSet(false, true)) {
            Logger.debug("livekit-session: release() called on already-released session, ignoring")
            return
        }
        Logger.debug("livekit-session: releasing room")
        for (topic in topics) {
            room.unregisterByteStreamHandler(topic)
        }
        topics.clear()
        media.scope.cancel()
        // Disconnects only if the room is not already disconnected; release runs in either case.
        if (room.state != Room.State.DISCONNECTED) {
            room.disconnect()
        }
        room.release()
    }

    private fun logDropIfFull(channel: Channel<ChatEntry>, message: ChatEntry, label: String) {
        // Non-suspending, for callbacks and close paths that cannot wait on the collector.
        val result = channel.trySend(message)
        if (!result.isFailure) return
        Logger.warn("livekit-transport: dropped %s — stream channel full or closed", label)
    }

    /**
     * Suspends while the collector applies backpressure; a closed channel only logs a warning.
     */
    private suspend fun sendLogged(sink: SendChannel<ChatEntry>, message: ChatEntry, label: String) {
        try {
            sink.send(message)
        } catch (error: ClosedSendChannelException) {
            Logger.warn(error, "livekit-transport: dropped %s — stream channel closed", label)
        }
    }

    private suspend fun handleDecodedMessage(sink: SendChannel<ChatEntry>, session: ActiveSession, message: ChatEntry) {
        // A streaming assistant message whose complete flag is false or null sets the stream id
        // that later acks and finish notices use.
        if (message is AssistantMessage && message.streaming && message.complete != true) {
            session.streamId = message.streamId
        }
        sendLogged(sink, message, "decoded message")
        // Ready completes session.ready and marks the gate ready.
        if (message is ReadyMessage) {
            session.ready.complete(Unit)
            synchronized(sessionState.lock) {
                sessionState.ready = true
                sessionState.refresh()
            }
        }
        emitStoredAudioMarkerIfOwned(sink, session, message)
    }

    /**
     * Handles a `rentavo_audio_response` frame: pairs its clip metadata with the received
     * audio and emits the stored-audio marker. Returns false for any other frame.
     */
    private suspend fun handleByteStreamAudioResponse(
        sink: SendChannel<ChatEntry>,
        session: ActiveSession,
        payload: String,
        frameType: String,
    ): Boolean {
        // Returns false for other routes or frame types, so the general message handler takes the
        // frame.
        if (session.audioRoute != AudioRoute.BYTE_STREAM || frameType != "rentavo_audio_response") return false

        // A parse failure, missing message id or blank path gives null metadata.
        val metadata = runCatching { protocolCodec.json.decodeFromString(AudioResponseDto.serializer(), payload) }
            .onFailure { error ->
                Logger.warn(error, "livekit-codec: dropping audio clip metadata — parse failure")
            }
            .getOrNull()
            ?.let { response ->
                val messageId = response.messageId ?: return@let null
                val audioPath = response.audioPath?.takeUnless { it.isBlank() } ?: return@let null
                ClipMetadata(
                    messageId,
                    audioPath,
                    response.items?.map { VisemeConverter.toViseme(it) } ?: emptyList(),
                    response.entries?.map { VisemeConverter.toCaption(it) } ?: emptyList(),
                    response.isFinal == true,
                )
            }
        if (metadata == null) {
            Logger.warn("livekit-transport: rentavo_audio_response without usable metadata, dropping")
            // Returns true even when the frame is dropped, so it never reaches the message
            // handler.
            return true
        }

        val pairing = session.clips.pairing
        val clip = synchronized(pairing.lock) {
            if (!pairing.closed) {
                val key = ClipKey(metadata.audioPath, metadata.messageId)
                // The mirror of receiveAudioClip: if the audio came first, it is taken and the
                // clip is complete.
                val audio = pairing.pendingAudio.remove(key)
                if (audio != null) {
                    pairing.matched.add(key)
                    DeliveredClip(
                        audio.payload,
                        audio.attributes,
                        metadata.messageId,
                        metadata.audioPath,
                        metadata.items,
                        metadata.entries,
                        metadata.isFinal,
                    )
                } else {
                    // Once a key has been delivered, further metadata for it is dropped rather
                    // than parked.
                    if (pairing.matched.contains(key)) {
                        Logger.warn("livekit-clips: duplicate metadata for %s dropped", key)
                    } else {
                        pairing.pendingMetadata[key] = metadata
                    }
                    null
                }
            } else {
                null
            }
        }
        if (clip != null) deliverClip(session, clip)
        // The marker is sent whether the clip was delivered, parked or dropped, and also after the
        // pairing is closed.
        sendLogged(sink, StoredAudioMessage(metadata.messageId), "stored-audio byte-stream")
        return true
    }

    private suspend fun deliverClip(session: ActiveSession, clip: DeliveredClip) {
        clipEvents.emit(clip)
        // The clip id is added to the session's set of delivered clips.
        session.deliveredClips.update { existing -> existing + clip.clipId }
    }

    private suspend fun emitStoredAudioMarkerIfOwned(sink: SendChannel<ChatEntry>, session: ActiveSession, message: ChatEntry) {
        if (message is ChatMessageResponse) {
            val marker = StoredAudioMessage(message.messageIndex)
            // A resent student message is no new capture.
            val owner = session.markers.ownerOf(message.messageIndex, excludedFromVad = message.isLastMessage)
            when (owner) {
                StoredAudioMarkerTracker.StudentTurnOwner.ManualVoice ->
                    sendLogged(sink, marker, "stored-audio student-live")
                StoredAudioMarkerTracker.StudentTurnOwner.ServerVad -> {
                    sendLogged(sink, marker, "stored-audio student-vad")
                    // After a server-VAD student message, the mic may be released if no other
                    // capture is outstanding.
                    releaseMicIfIdle(session)
                }
                StoredAudioMarkerTracker.StudentTurnOwner.None -> Unit
            }
        } else if (message is TranscriptionErrorMessage) {
            // One outstanding capture is dropped, never below zero: 2 becomes 1 and 0 stays 0.
            session.markers.vadCaptures.getAndUpdate { current -> (current - 1).coerceAtLeast(0) }
            releaseMicIfIdle(session)
        }
    }

    private fun releaseMicIfIdle(session: ActiveSession) {
        // Any outstanding server-VAD capture keeps the mic phase as it is.
        if (session.markers.vadCaptures.get() > 0) return
        val incarnation = session.id
        // The transition is applied for this session's id.
        micController.applyFor(incarnation, VadPhaseTransition(2))
    }

    private suspend fun handleDataFrame(sink: SendChannel<ChatEntry>, session: ActiveSession, frame: String) {
        // Reading the type and reassembling run under the assembler's monitor, which
        // resetOnDisconnect also takes.
        val unwrapped = synchronized(chunkAssembler) {
            // Frames without a readable type are dropped; chunked frames are reassembled.
            val envelopeType = chunkAssembler.codec.readType(frame)
            if (envelopeType == null) {
                Logger.warn("chunked: non-JSON or untyped frame, dropping (%d chars)", frame.length)
                null
            } else {
                // Whatever accept yields replaces the frame; when the synchronized block yields
                // null, the frame is not handled further.
                if (envelopeType == "chunked") chunkAssembler.accept(frame) else frame
            }
        } ?: return
        val frameType = protocolCodec.frameType(unwrapped)
        // Byte-stream audio metadata is consumed before the general handler sees it.
        if (handleByteStreamAudioResponse(sink, session, unwrapped, frameType)) {
            return
        }
        when (val result = messageHandler.handle(unwrapped, frameType)) {
            PlayoutStartedResult -> {
                // Playout start sets the flag that isPlayoutMuted exposes.
                mutedState.value = true
            }
            is PlayoutEndedResult -> {
                mutedState.value = false
                // The playout signal is raised only when the handler asks for it.
                if (result.signalPlayout) playoutEvents.tryEmit(Unit)
            }
            VadTurnEndedResult -> {
                // The student stopped speaking: what server VAD heard is being transcribed.
                micController.applyFor(session.id, VadPhaseTransition(1))
            }
            VadTurnStartedResult -> {
                // Counts a server-VAD capture; a TranscriptionErrorMessage decrements it, and
                // releaseMicIfIdle waits for it to reach zero.
                session.markers.vadCaptures.incrementAndGet()
                micController.applyFor(session.id, VadPhaseTransition(3))
            }
            is VadSignalResult -> session.signals.trySend(result)
            is AckResult -> {
                // The raw ack is emitted whether or not a stream id is known.
                ackEvents.tryEmit(result.ack)
                // The utterance is keyed by the reply's stream; an ack before any stream notice has none.
                session.streamId?.let { stream ->
                    utterances.tryEmit(
                        RemoteUtterance(
                            result.ack.messageId,
                            stream,
                            result.ack.items.orEmpty().map(VisemeConverter::toViseme),
                            result.ack.entries.orEmpty().map(VisemeConverter::toCaption),
                        ),
                    )
                }
                // An ack with a message id also yields a stored-audio marker for that message.
                result.ack.messageId?.let { messageId ->
                    sendLogged(sink, StoredAudioMessage(messageId), "stored-audio rentavo-live")
                }
            }
            is StoredAudioResult -> sendLogged(sink, StoredAudioMessage(result.messageId), "stored-audio")
            is DecodedMessageResult -> handleDecodedMessage(sink, session, result.message)
            // Frames the handler ignores end here.
            IgnoredResult -> Unit
        }
    }

    /** Reports a failed [result] to the session's stream if [session] is still the active one. */
    private fun surfaceFailure(result: Result<*>, label: String, session: ActiveSession?, fatalOnSecurity: Boolean) {
        val error = result.exceptionOrNull() ?: return
        // A failure from a replaced or closed session is only logged.
        val owner = activeSession.get()?.takeIf { it === session }
        if (owner == null) {
            Logger.warn(error, "livekit-transport: no active session — %s failure not surfaced", label)
            return
        }
        // Connection errors are logged as warnings and others as errors; the disposition below
        // does not depend on this.
        if (error is RoomException.ConnectException) {
            Logger.warn(error, "livekit-transport: %s failed", label)
        } else {
            Logger.error(error, "livekit-transport: %s failed", label)
        }
        // Fatal only when the caller asks for it and the error is a SecurityException; for
        // example, a SecurityException from close_turn is still Retrying.
        val disposition = if (fatalOnSecurity && error is SecurityException) {
            ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Fatal
        } else {
            ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Retrying
        }
        logDropIfFull(owner.inbound, OnFailure(error, disposition), "OnFailure(" + label + ")")
    }

    private suspend fun provisionOrTeardown(request: ChatSessionParams, session: ActiveSession): Any? {
        // The clip and room-event callbacks are bound to this session, so events from its room are
        // routed with it.
        val result = provisioner.provision(
            request,
            session,
            { attributes, payload -> receiveAudioClip(session, attributes, payload) },
            { event -> onRoomEvent(session, event) },
        )
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.warn(error, "livekit-transport: provisioning failed")
            // The session is ended, releasing its room, before the error is rethrown to fail the
            // flow.
            endSession(session)
            throw error
        }
        return result.getOrNull()
    }

    private fun launchReconcileMic() {
        // With no active session, nothing is reconciled.
        val session = activeSessionOrNull ?: return
        session.scope.launch {
            // Runs on the session scope, so it is cancelled with the session.
            session.vad.reconcileMic()
        }
    }
}
