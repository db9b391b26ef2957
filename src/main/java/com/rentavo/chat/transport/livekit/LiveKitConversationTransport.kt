package com.rentavo.chat.transport.livekit

import com.rentavo.chat.model.ChatReceiveMessage
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import com.rentavo.domain.ChatActivityState
import io.livekit.android.room.Room
import io.livekit.android.room.RoomException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AckResult
import unnamed.ActiveSession
import unnamed.AssistantMessage
import unnamed.AudioMessageDto
import unnamed.AudioResponseDto
import unnamed.AudioResponseMapper
import unnamed.CaptureEndedMessage
import unnamed.ChannelFailure
import unnamed.ChatEventDto
import unnamed.ChatMarker
import unnamed.ChatProtocolCodec
import com.rentavo.chat.transport.livekit.ChatRoomProvisioner
import unnamed.ChatSessionRequest
import unnamed.ChatStateStore
import unnamed.ChunkAssembler
import unnamed.ClipKey
import unnamed.ClipMetadata
import unnamed.ClosedMessage
import unnamed.ConnectionSignalResult
import unnamed.DecodedMessageResult
import unnamed.DeferredAction
import unnamed.DeliveredClip
import unnamed.DisconnectCleanup
import unnamed.EditDeleteRequest
import unnamed.EmptyEventFlow
import unnamed.EventFlow
import unnamed.FailureMessage
import unnamed.FlowGate
import unnamed.GateCallback
import unnamed.GuardIncarnation
import unnamed.IgnoredResult
import unnamed.IncomingMessage
import unnamed.Logger
import unnamed.MessageChannel
import unnamed.MessageSink
import unnamed.MicReset
import unnamed.OutboundFrame
import unnamed.OutgoingMessageDto
import unnamed.PendingTurnRelease
import unnamed.PlayoutEndedResult
import unnamed.PlayoutStartedResult
import unnamed.QueuedActionsRelease
import unnamed.ReadyMessage
import unnamed.SessionSignalResult
import unnamed.SessionStateHolder
import unnamed.StoredAudioMessage
import unnamed.StoredAudioResult
import unnamed.StreamSignalResult
import unnamed.StudentMessage
import unnamed.SuggestionDto
import unnamed.TextMessageDto
import unnamed.TextMessagePayload
import unnamed.Timestamps
import unnamed.TopicChangeDto
import unnamed.TransportScope
import unnamed.VadTurnEndedResult
import unnamed.VadTurnStartedResult
import unnamed.deleteQuietly
import unnamed.messageFlow
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * LiveKit implementation of [ChatMarker].
 */
class LiveKitConversationTransport(
    private val scope: TransportScope,
    private val provisioner: ChatRoomProvisioner,
    private val protocolCodec: ChatProtocolCodec,
    private val chunkAssembler: ChunkAssembler,
    private val messageHandler: DataChannelMessageHandler,
    private val stateStore: ChatActivityState,
    private val dispatcher: SessionStateHolder,
    private val clock: ChatStateStore,
) : ChatMarker {

    companion object {
        val TIMEOUT_DURATION: Duration = 8.seconds
    }

    /** Per-session state of the current connection, or null when none is active. */
    private val activeSession = AtomicReference<ActiveSession?>(null)

    private val sequence = AtomicLong(0L)

    private val mutex = Mutex()

    // Last playout mute requested through [setRemotePlayoutMuted].
    private var lastMuted = false

    private val mutedState = MutableStateFlow(false)
    val muted: StateFlow<Boolean> = mutedState.asStateFlow()

    /**
     * With replay 0, an ack emitted while nobody collects is lost. tryEmit never fails here: a
     * subscriber more than 8 acks behind loses the oldest ones.
     */
    private val ackEvents = MutableSharedFlow<Any>(0, 8, BufferOverflow.DROP_OLDEST)
    val ackEventsPublic: SharedFlow<Any> = ackEvents.asSharedFlow()

    /**
     * With the default SUSPEND overflow, emit in deliverClip suspends frame handling once a
     * subscriber lags by 8 clips.
     */
    private val clipEvents = MutableSharedFlow<DeliveredClip>(extraBufferCapacity = 8)
    val clipEventsPublic: SharedFlow<DeliveredClip> = clipEvents.asSharedFlow()

    /**
     * Capacity 1 with tryEmit means a signal is dropped while a subscriber still holds an
     * unconsumed one.
     */
    private val playoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val playoutEventsPublic: SharedFlow<Unit> = playoutEvents.asSharedFlow()

    private val micController = ClipStreamWriter()

    private val lock = Any()

    /** Latched mic state. */
    val micOpen: StateFlow<Boolean> = micController.micState

    private val turnEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val turnEventsPublic: SharedFlow<Unit> = turnEvents.asSharedFlow()

    private val sessionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionEventsPublic: SharedFlow<Unit> = sessionEvents.asSharedFlow()

    /**
     * Replay 1 lets a late subscriber see the last reset, until resetOnDisconnect clears the
     * cache.
     */
    private val resetSignal = MutableSharedFlow<Unit>(replay = 1)
    val resetSignalPublic: SharedFlow<Unit> = resetSignal.asSharedFlow()

    private val sessionState = FlowGate(GateCallback(this, 0))
    val connected = sessionState.state

    private val pendingLimit: Short = 200
    private val closeTimeout: Duration = 5.seconds

    override val errors: EventFlow = EmptyEventFlow

    private val activeSessionOrNull: ActiveSession? get() = activeSession.get()

    fun currentIncarnation(): GuardIncarnation? = activeSession.get()?.incarnation

    /**
     * With no active session, the flow completes without emitting. Provisioning runs before any
     * frame is read, and its failure ends the session and fails the flow. Frames are handled one
     * at a time, in arrival order.
     */
    override fun observeIncomingChatMessages(request: ChatSessionRequest): EventFlow = messageFlow {
        val session = activeSessionOrNull ?: return@messageFlow
        provisionOrTeardown(request, session)
        for (frame in session.frames) {
            handleDataFrame(this, session, frame)
        }
    }

    /**
     * The mic command is applied at once. Reconciliation is launched on the session scope and is
     * skipped when no session is active.
     */
    fun setLocalMute(muted: Boolean) {
        micController.apply(MicCommand(1, muted))
        launchReconcileMic()
    }

    /**
     * lastMuted is recorded even without a session. The mutex makes concurrent calls apply in the
     * order they take the lock.
     */
    suspend fun setRemotePlayoutMuted(muted: Boolean) {
        Logger.debug("livekit-transport: setRemotePlayoutMuted(%s)", muted)
        mutex.withLock {
            lastMuted = muted
            val session = activeSessionOrNull ?: return@withLock
            applyRemoteMute(session, muted)
        }
    }

    /**
     * This returns false with no session or when the publish fails, and in both cases the session
     * stays active. On success, the mic release runs later on the session scope.
     */
    override suspend fun postAbortSignal(): Boolean {
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: postAbortSignal called without active session")
            return false
        }
        // Local turns are cancelled only while the client owns the mic, and this happens before
        // publishing. It takes effect even if the abort frame then fails to send.
        if (!micController.serverVadActive()) session.turnController().cancelTurn()
        if (!micController.serverVadActive()) session.turnController().cancelTranslatedTurn()
        val media = session.media
        val error = media.publish(protocolCodec.encodeControlFrame(LiveKitControlFrame.Abort)).exceptionOrNull()
        if (error != null) {
            Logger.warn(error, "livekit-transport: abort publish failed — session kept")
            return false
        }
        session.scope.launch {
            releaseMicIfIdle(session)
        }
        return true
    }

    override suspend fun postMessage(message: OutgoingMessageDto) {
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
                    message.kind.wireName,
                    message.text,
                    null,
                    message.context,
                    null,
                    state?.wireName,
                )
                val encoded = protocolCodec.encoder.json.encode(TextMessagePayload.serializer(), payload)
                // The index is marked suppressed before publishing, so a StudentMessage echo that
                // arrives before publish returns is never attributed to server VAD.
                session.markers.suppressedIds.add(message.messageIndex)
                val result = media.publish(encoded)
                // fatalOnSecurity is false, so a failure is reported as Retrying.
                surfaceFailure(result, "text message", session, false)
                if (result.exceptionOrNull() != null) {
                    // The suppression is undone, so a later echo of this index can again be
                    // attributed to server VAD.
                    session.markers.suppressedIds.remove(message.messageIndex)
                    if (state != null) {
                        // Put the state back unless a newer one was recorded meanwhile.
                        val pending = session.pendingChatState
                        // The loop retries only while the slot is still empty, and it stops once
                        // the put-back succeeds or a newer state from keepAlive appears. The newer
                        // state always wins over the one being restored.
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

    override fun newSuggestion(index: Int, text: String) {
        val suggestion = SuggestionDto(index, text)
        emitToSession(
            "newSuggestion",
            protocolCodec.encoder.json.encode(SuggestionDto.serializer(), suggestion),
            activeSession.get(),
        )
    }

    override fun editDelete(editDelete: EditDeleteRequest) {
        val session = activeSessionOrNull
        val type = editDelete.type
        val event = ChatEventDto(editDelete.messageIndex, type.wireName, editDelete.text)
        val payload = protocolCodec.encoder.encodeEvent(event)
        // Ordinal 0 removes the index from the suppressed set and ordinal 1 adds it. Suppressed
        // indices are never attributed to server VAD.
        when (type.ordinal) {
            0 -> session?.markers?.suppressedIds?.remove(editDelete.messageIndex)
            1 -> session?.markers?.suppressedIds?.add(editDelete.messageIndex)
            else -> throw NoWhenBranchMatchedException()
        }
        emitToSession("editDelete", payload, session)
    }

    /**
     * No frame is sent here. The state waits in pendingChatState for the next text message, and a
     * later call overwrites an unsent one. For example, keepAlive(A), then keepAlive(B), then
     * postMessage sends B and leaves the slot null.
     */
    override fun keepAlive(state: ChatState) {
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: keepAlive called without active session, dropping chatState")
            return
        }
        Logger.debug("livekit-transport: keepAlive suppressed — recording chatState=%s for next message", state.wireName)
        session.pendingChatState.set(state)
    }

    override fun changeTopic(topicId: Int, topicTitle: String) {
        val topicChange = TopicChangeDto(topicTitle, topicId, Timestamps.now())
        emitToSession(
            "changeTopic",
            protocolCodec.encoder.json.encode(TopicChangeDto.serializer(), topicChange),
            activeSession.get(),
        )
    }

    /**
     * This sends at most one sessionCompleted per session, because completionSent is set by the
     * first sender. With no session, the event is logged and dropped. The timestamp in the payload
     * is taken at call time, not at send time.
     */
    override fun postFinishLessonSignal(nodeId: Int) {
        val session = activeSessionOrNull
        val payload = protocolCodec.encoder.encodeEvent(ChatEventDto(nodeId, "sessionCompleted", Timestamps.now()))
        session?.finishRequested?.set(true)
        // The send is deferred only on the byte-stream route while a stream id is recorded. That
        // id is set from a streaming assistant message that is not yet complete.
        val streamId = session?.streamId?.takeIf { session.audioRoute == AudioRoute.BYTE_STREAM }
        if (session != null && streamId != null) {
            // This runs on the session scope, so if the session ends before the stream finishes,
            // sessionCompleted is never sent.
            session.scope.launch {
                session.media.awaitAudioStreamFinished(streamId)
                if (session.completionSent.compareAndSet(false, true)) {
                    emitToSession("sessionCompleted", payload, session)
                }
            }
            return
        }
        if (session != null && !session.completionSent.compareAndSet(false, true)) return
        emitToSession("sessionCompleted", payload, session)
    }

    override fun closeChat() {
        Logger.info("livekit-transport: closeChat()")
        closeChatForSession(null)
    }

    /**
     * Clears the transport state left by [prior] and returns the cleanup to run once the
     * session lock is released.
     */
    private fun resetOnDisconnect(
        prior: ActiveSession?,
        vadEnabled: Boolean,
        incarnation: GuardIncarnation?,
    ): DisconnectCleanup {
        stateStore.active.value = false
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
        // The outgoing turn is disarmed and its epoch bumped. The pending upload is taken with
        // getAndSet, so only this reset hands it to the cleanup, which runs after the lock is
        // released.
        val staleTurn = prior?.turnController()?.let { turns ->
            val outgoing = turns.outgoing
            outgoing.armed.set(false)
            outgoing.epoch.incrementAndGet()
            PendingTurnRelease(outgoing.pendingUpload.getAndSet(null), turns)
        }
        synchronized(sessionState.lock) {
            sessionState.incarnation = incarnation
            sessionState.ready = false
            sessionState.active = false
            sessionState.refresh()
        }
        synchronized(micController.lock) {
            micController.incarnation = incarnation
            micController.apply(MicReset(8, vadEnabled))
        }
        val staleActions = prior?.vadController()?.let { vad ->
            val queue = vad.pendingActions
            // Queued VAD actions are copied and cleared under the queue lock. They are released by
            // the returned cleanup, not here.
            val drained = synchronized(queue.lock) {
                val items = queue.items.toList()
                queue.items.clear()
                items
            }
            QueuedActionsRelease(drained, 8)
        }
        // A subscriber arriving after disconnect does not replay a reset signal from the previous
        // connection.
        resetSignal.resetReplayCache()
        return DisconnectCleanup(staleTurn, staleActions, 0)
    }

    /**
     * This does not suspend, and the offer result is not checked.
     */
    private fun emitToSession(tag: String, payload: String, session: ActiveSession?) {
        if (session == null) {
            Logger.warn("livekit-transport: no active session for %s, dropping", tag)
            return
        }
        session.outbound.offer(OutboundFrame(tag, payload))
    }

    /**
     * This always returns a failure. The flag only selects the message.
     */
    private fun rejectIfVadBusy(label: String, awaitingModeSwitch: Boolean): Result<Unit> {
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

    suspend fun startTurn(): Result<Unit> {
        Logger.debug("livekit-transport: startTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: startTurn called without active session")
            return Result.failure(LiveKitRoomStateException("startTurn called without active session"))
        }
        return session.turnController().startTurn()
    }

    suspend fun stopTurn(messageIndex: Int): Result<Unit> {
        Logger.debug("livekit-transport: stopTurn(messageIndex=%d)", messageIndex)
        // The VAD check comes before the session check, so with server VAD on the failure names
        // VAD even when no session exists.
        if (micController.serverVadActive()) {
            return rejectIfVadBusy("stopTurn", false)
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: stopTurn called without active session")
            return Result.failure(LiveKitRoomStateException("stopTurn called without active session"))
        }
        return session.turnController().stopTurn(messageIndex)
    }

    suspend fun setServerVad(enabled: Boolean): Result<Unit> {
        Logger.debug("livekit-transport: setServerVad(enabled=%s)", enabled)
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: setServerVad called without active session")
            return Result.failure(LiveKitRoomStateException("setServerVad called without active session"))
        }
        return session.vadController().setEnabled(enabled)
    }

    /**
     * This returns silently while server VAD owns the mic.
     */
    suspend fun cancelTurn() {
        Logger.debug("livekit-transport: cancelTurn()")
        if (micController.serverVadActive()) {
            Logger.debug("livekit-transport: cancelTurn ignored — server VAD owns the mic")
            return
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: cancelTurn called without active session")
            return
        }
        if (!micController.serverVadActive()) session.turnController().cancelTurn()
    }

    suspend fun stopPlayout() {
        Logger.debug("livekit-transport: stopPlayout()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: stopPlayout called without active session")
            return
        }
        val media = session.media
        val result = media.publish(protocolCodec.encodeControlFrame(LiveKitControlFrame.StopPlayout))
        surfaceFailure(result, "stop_playout", session, false)
    }

    suspend fun startTranslatedTurn(messageIndex: Int, clipPath: String): Result<Unit> {
        Logger.debug("livekit-transport: startTranslatedTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: startTranslatedTurn called without active session")
            // The clip file is deleted on this path. With a session, the path is handed to the
            // turn controller.
            deleteQuietly(File(clipPath))
            return Result.failure(LiveKitRoomStateException("startTranslatedTurn called without active session"))
        }
        return session.turnController().startTranslatedTurn(messageIndex, clipPath)
    }

    suspend fun submitTranslatedTurn(messageIndex: Int, clipPath: String): Result<Unit> {
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: submitTranslatedTurn called without active session")
            return Result.failure(LiveKitRoomStateException("submitTranslatedTurn called without active session"))
        }
        return session.turnController().submitTranslatedTurn(messageIndex, clipPath)
    }

    suspend fun cancelTranslatedTurn() {
        Logger.debug("livekit-transport: cancelTranslatedTurn()")
        if (micController.serverVadActive()) {
            Logger.debug("livekit-transport: cancelTranslatedTurn ignored — server VAD owns the mic")
            return
        }
        val session = activeSessionOrNull ?: run {
            Logger.warn("livekit-transport: cancelTranslatedTurn called without active session")
            return
        }
        if (!micController.serverVadActive()) session.turnController().cancelTranslatedTurn()
    }

    suspend fun finishTranslatedTurn(): Result<Unit> {
        Logger.debug("livekit-transport: finishTranslatedTurn()")
        val session = activeSessionOrNull
        if (session == null) {
            Logger.warn("livekit-transport: finishTranslatedTurn called without active session")
            return Result.failure(LiveKitRoomStateException("finishTranslatedTurn called without active session"))
        }
        return session.turnController().finishTranslatedTurn()
    }

    /**
     * Failures come in two kinds: ServerVadSessionEndedException when no session exists or it
     * ended during the wait, and LiveKitRoomStateException when the session was replaced or the
     * mic is still open.
     */
    suspend fun suspendCaptureAndAwaitClosed(): Result<Unit> {
        val session = activeSessionOrNull
            ?: return Result.failure(ServerVadSessionEndedException("no active session to suspend capture on"))
        micController.apply(MicCommand(0, true))
        // captureMutex makes concurrent suspends wait for capture closure one at a time.
        session.captureMutex.withLock {
            session.vadController().awaitCaptureClosed()
        }
        val current = activeSession.get()
            ?: return Result.failure(ServerVadSessionEndedException("session ended while closing the mic"))
        // This is an identity check. A reconnected session counts as replaced.
        if (current !== session) {
            return Result.failure(LiveKitRoomStateException("session replaced while closing the mic"))
        }
        val stillOpen = synchronized(micController.lock) {
            micController.state.micOpen
        }
        if (stillOpen) {
            return Result.failure(LiveKitRoomStateException("mic still live after suspend"))
        }
        return Result.success(Unit)
    }

    /** Ends [session] if it is still the active one. */
    fun endSession(session: ActiveSession) {
        // Holding the lock keeps resetOnDisconnect from running concurrently with
        // closeChatForSession.
        val cleanup = synchronized(lock) {
            var reset: DisconnectCleanup? = null
            do {
                // The loop only spins while this session is still the active one. If another
                // session has replaced it, the loop exits with no cleanup and the method returns
                // without touching anything.
                if (activeSession.compareAndSet(session, null)) {
                    reset = resetOnDisconnect(session, false, null)
                    break
                }
            } while (activeSession.get() === session)
            reset
        } ?: return
        // The order is: cancel session work, run the cleanup built under the lock, then release
        // the room. Unlike closeChatForSession, no ClosedMessage is sent and inbound is not
        // closed.
        session.scope.cancel()
        cleanup.invoke()
        releaseSession(session)
    }

    /** Closes the active session, or only [expected] when it is given. */
    fun closeChatForSession(expected: ActiveSession?) {
        var cleanup: Function0<Unit> = DeferredAction(1)
        val closing = synchronized(lock) {
            val current = activeSession.get()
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
        // Nothing is invoked when no session matched, so the default cleanup never runs.
        if (closing == null) return
        // The close notice is offered before inbound is closed, so a reader can see it. The offer
        // does not suspend and is dropped if the channel is full.
        logDropIfFull(closing.inbound, ClosedMessage(0, ""), "OnClosed(closeChat)")
        closing.inbound.close(null)
        closing.scope.cancel()
        cleanup.invoke()
        releaseSession(closing)
    }

    private fun releaseSession(session: ActiveSession) {
        val clips = session.clips
        // Closing pairing under its lock makes handleByteStreamAudioResponse stop pairing or
        // parking metadata for this session.
        clips.released = true
        val pairing = clips.pairing
        synchronized(pairing.lock) {
            pairing.closed = true
            pairing.pendingMetadata.clear()
            pairing.pendingAudio.clear()
            pairing.matched.clear()
        }
        val media = session.media
        // The audio topic is removed from topics before it is unregistered, so it is unregistered
        // at most once, even across repeated calls.
        if (!media.released.flag.get() && media.topics.remove("rentavo-audio")) {
            Logger.debug("livekit-session: unregistering byte stream handler topic=%s", "rentavo-audio")
            media.room.unregisterByteStreamHandler("rentavo-audio")
        }
        val room = media.room
        val topics = media.topics
        // Only the first caller gets past this flag. Later calls return here, so the rest of the
        // release runs once.
        if (!media.released.flag.compareAndSet(false, true)) {
            Logger.debug("livekit-session: release() called on already-released session, ignoring")
            return
        }
        Logger.debug("livekit-session: releasing room")
        for (topic in topics) {
            room.unregisterByteStreamHandler(topic)
        }
        topics.clear()
        media.scope.cancel()
        if (room.state != Room.State.DISCONNECTED) {
            room.disconnect()
        }
        room.f.close()
    }

    /**
     * This does not suspend or retry. A full or closed channel drops the message with a warning.
     */
    private fun logDropIfFull(channel: MessageChannel, message: IncomingMessage, label: String) {
        val result = channel.offer(message)
        if (result !is ChannelFailure) return
        Logger.warn("livekit-transport: dropped %s — stream channel full or closed", label)
    }

    /**
     * A closed channel is logged and swallowed, so frame handling continues after the reader is
     * gone.
     */
    private suspend fun sendLogged(sink: MessageSink, message: IncomingMessage, label: String) {
        try {
            sink.send(message)
        } catch (error: ClosedSendChannelException) {
            Logger.warn(error, "livekit-transport: dropped %s — stream channel closed", label)
        }
    }

    private suspend fun handleDecodedMessage(sink: MessageSink, session: ActiveSession, message: IncomingMessage) {
        // A null complete counts as incomplete.
        if (message is AssistantMessage && message.streaming && message.complete != true) {
            session.streamId = message.streamId
        }
        sendLogged(sink, message, "decoded message")
        // Ready is completed only after the message has been handed to the sink.
        if (message is ReadyMessage) session.ready.complete(Unit)
        emitStoredAudioMarkerIfOwned(sink, session, message)
    }

    /**
     * Handles a `rentavo_audio_response` frame: pairs its clip metadata with the received
     * audio and emits the stored-audio marker. Returns false for any other frame.
     */
    private suspend fun handleByteStreamAudioResponse(
        sink: MessageSink,
        session: ActiveSession,
        payload: String,
        frameType: String,
    ): Boolean {
        // Returning false passes other frames to messageHandler. Returning true consumes the frame
        // even when it is dropped.
        if (session.audioRoute != AudioRoute.BYTE_STREAM || frameType != "rentavo_audio_response") return false

        val metadata = runCatching { protocolCodec.json.decode(AudioResponseDto.serializer(), payload) }
            .onFailure { error ->
                Logger.warn(error, "livekit-codec: dropping audio clip metadata — parse failure")
            }
            .getOrNull()
            ?.let { response ->
                val messageId = response.messageId ?: return@let null
                // A missing messageId, or a missing or blank audioPath, drops the frame with no
                // marker.
                val audioPath = response.audioPath?.takeUnless { it.isBlank() } ?: return@let null
                ClipMetadata(
                    messageId,
                    audioPath,
                    response.items?.map { AudioResponseMapper.mapItem(it) } ?: emptyList(),
                    response.entries?.map { AudioResponseMapper.mapEntry(it) } ?: emptyList(),
                    response.isFinal == true,
                )
            }
        if (metadata == null) {
            Logger.warn("livekit-transport: rentavo_audio_response without usable metadata, dropping")
            return true
        }

        // Metadata and audio can arrive in either order and are paired by (audioPath, messageId).
        // A match records the key, so a repeated metadata frame for it is dropped instead of
        // parked. Once pairing is closed, nothing is paired or parked.
        val pairing = session.clips.pairing
        val clip = synchronized(pairing.lock) {
            if (!pairing.closed) {
                val key = ClipKey(metadata.audioPath, metadata.messageId)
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
        // The clip is delivered outside the pairing lock because emit can suspend.
        if (clip != null) deliverClip(session, clip)
        // The stored-audio marker is sent for every usable metadata frame, whether or not its
        // audio has been paired yet.
        sendLogged(sink, StoredAudioMessage(metadata.messageId), "stored-audio byte-stream")
        return true
    }

    private suspend fun deliverClip(session: ActiveSession, clip: DeliveredClip) {
        clipEvents.emit(clip)
        session.deliveredClips.update { existing -> existing + clip.clipId }
    }

    private suspend fun emitStoredAudioMarkerIfOwned(sink: MessageSink, session: ActiveSession, message: IncomingMessage) {
        if (message is StudentMessage) {
            val marker = StoredAudioMessage(message.messageId)
            val markers = session.markers
            // A locally recorded turn belongs to manual voice; otherwise the turn is
            // attributed to server VAD while VAD captures are outstanding.
            val owner = if (markers.manualVoiceIds.remove(message.messageId)) {
                StoredAudioMarkerTracker.StudentTurnOwner.ManualVoice
            } else if (!message.excludedFromVad && !markers.suppressedIds.contains(message.messageId)) {
                // This consumes one outstanding VAD capture, never going below zero, and it tests
                // the value from before the decrement. For example, a count of 1 becomes 0 and the
                // owner is ServerVad, while a count of 0 stays 0 and the owner is None.
                if (markers.vadCaptures.getAndUpdate { current -> (current - 1).coerceAtLeast(0) } > 0) {
                    StoredAudioMarkerTracker.StudentTurnOwner.ServerVad
                } else {
                    StoredAudioMarkerTracker.StudentTurnOwner.None
                }
            } else {
                StoredAudioMarkerTracker.StudentTurnOwner.None
            }
            when (owner) {
                StoredAudioMarkerTracker.StudentTurnOwner.ManualVoice ->
                    sendLogged(sink, marker, "stored-audio student-live")
                StoredAudioMarkerTracker.StudentTurnOwner.ServerVad -> {
                    sendLogged(sink, marker, "stored-audio student-vad")
                    releaseMicIfIdle(session)
                }
                StoredAudioMarkerTracker.StudentTurnOwner.None -> Unit
            }
        } else if (message is CaptureEndedMessage) {
            // A capture end consumes one outstanding capture under the same zero floor as a
            // VAD-owned student message.
            session.markers.vadCaptures.getAndUpdate { current -> (current - 1).coerceAtLeast(0) }
            releaseMicIfIdle(session)
        }
    }

    private fun releaseMicIfIdle(session: ActiveSession) {
        // The mic is released only when no VAD captures are outstanding.
        if (session.markers.vadCaptures.get() > 0) return
        val incarnation = session.incarnation
        micController.applyFor(incarnation, MicSignal(2))
    }

    private suspend fun handleDataFrame(sink: MessageSink, session: ActiveSession, frame: String) {
        // This shares the assembler lock with resetOnDisconnect's clear. A null from the assembler
        // also ends handling of the frame.
        val unwrapped = synchronized(chunkAssembler) {
            // Frames without a readable type are dropped; chunked frames are reassembled.
            val envelopeType = chunkAssembler.codec.readType(frame)
            if (envelopeType == null) {
                Logger.warn("chunked: non-JSON or untyped frame, dropping (%d chars)", frame.length)
                null
            } else {
                if (envelopeType == "chunked") chunkAssembler.accept(frame) else frame
            }
        } ?: return
        val frameType = protocolCodec.frameType(unwrapped)
        // Byte-stream audio responses are taken before the generic handler sees the frame.
        if (handleByteStreamAudioResponse(sink, session, unwrapped, frameType)) {
            return
        }
        when (val result = messageHandler.handle(unwrapped, frameType)) {
            PlayoutStartedResult -> {
                // muted is true from playout start to playout end, and resetOnDisconnect sets it
                // back to false.
                mutedState.value = true
            }
            is PlayoutEndedResult -> {
                mutedState.value = false
                if (result.signalPlayout) playoutEvents.tryEmit(Unit)
            }
            VadTurnEndedResult -> {
                micController.applyFor(session.incarnation, MicSignal(3))
            }
            VadTurnStartedResult -> {
                // Each VAD turn start adds one capture, which a VAD-owned student message or a
                // capture end consumes.
                session.markers.vadCaptures.incrementAndGet()
                micController.applyFor(session.incarnation, MicSignal(1))
            }
            ConnectionSignalResult, SessionSignalResult, StreamSignalResult -> session.signals.offer(result)
            is AckResult -> {
                ackEvents.tryEmit(result.ack)
                // An ack that carries a messageId also produces a stored-audio marker.
                result.ack.messageId?.let { messageId ->
                    sendLogged(sink, StoredAudioMessage(messageId), "stored-audio rentavo-live")
                }
            }
            is StoredAudioResult -> sendLogged(sink, StoredAudioMessage(result.messageId), "stored-audio")
            is DecodedMessageResult -> handleDecodedMessage(sink, session, result.message)
            IgnoredResult -> Unit
        }
    }

    /** Reports a failed [result] to the session's stream if [session] is still the active one. */
    private fun surfaceFailure(result: Result<*>, label: String, session: ActiveSession?, fatalOnSecurity: Boolean) {
        val error = result.exceptionOrNull() ?: return
        val owner = activeSession.get()?.takeIf { it === session }
        if (owner == null) {
            Logger.warn(error, "livekit-transport: no active session — %s failure not surfaced", label)
            return
        }
        if (error is RoomException.ConnectException) {
            Logger.warn(error, "livekit-transport: %s failed", label)
        } else {
            Logger.error(error, "livekit-transport: %s failed", label)
        }
        val disposition = if (fatalOnSecurity && error is SecurityException) {
            ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Fatal
        } else {
            ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.Retrying
        }
        logDropIfFull(owner.inbound, FailureMessage(error, disposition), "OnFailure(" + label + ")")
    }

    /**
     * On failure, the session is ended before the error is rethrown to the collector. The returned
     * value is ignored by the caller.
     */
    private suspend fun provisionOrTeardown(request: ChatSessionRequest, session: ActiveSession): Any? {
        val result = provisioner.provision(request)
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.warn(error, "livekit-transport: provisioning failed")
            endSession(session)
            throw error
        }
        return result.getOrNull()
    }

    /**
     * This is a no-op without a session. Otherwise it runs later on the session scope.
     */
    private fun launchReconcileMic() {
        val session = activeSessionOrNull ?: return
        session.scope.launch {
            session.vadController().reconcileMic()
        }
    }
}
