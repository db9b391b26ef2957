package com.rentavo.chat.transport.livekit

import com.rentavo.chat.model.ChatReceiveMessage
import com.rentavo.chat.transport.api.ServerVadAckTimeoutException
import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ActiveCallChecker
import unnamed.ChatScope
import unnamed.ConditionalFlowGate
import unnamed.ControlFrameCodec
import unnamed.FrameQueue
import unnamed.Logger
import unnamed.MessageDecodedEvent
import unnamed.OnFailure
import unnamed.PendingRequest
import unnamed.PendingState
import unnamed.RefHolder
import unnamed.SessionKey
import unnamed.StateHolder
import unnamed.VadDisabledAck
import unnamed.VadOnAck
import unnamed.VadReadyAck

/**
 * Server-VAD control: publishes `vad_on`/`vad_off` control frames, awaits their acknowledgement
 * with a bounded timeout, and settles the mic/VAD state once the worker answers.
 *
 * When an acknowledgement does not arrive in time ([invalidateAfterTimeout]) the session is
 * invalidated: every pending request fails, the voice conversation is ended and the mic is closed
 * on the transport-lifetime [scope], so the close does not depend on the caller surviving.
 */
internal class ServerVadController(
    private val sessionKey: SessionKey,
    private val signalClient: LiveKitRoomSessionImpl,
    private val controller: ControlFrameCodec,
    private val micState: VadStateHolder,
    private val mutex: Mutex,
    private val sessionHolder: ActiveCallChecker,
    private val activeHolder: RefHolder,
    private val micController: ConditionalFlowGate,
    private val handleHolder: StateHolder,
    private val activeRefHolder: ActiveCallChecker,
    private val turnHolder: RefHolder,
    private val scope: ChatScope,
) {
    private val ackTimeout: Duration = ACK_TIMEOUT

    private val pendingQueue: PendingState = PendingState().apply {
        lock = Any()
        queue = FrameQueue()
    }

    /**
     * Raised by [invalidateAfterTimeout] once an acknowledgement timed out. While set, new
     * requests are refused ([submit]) and late acknowledgements are dropped ([dropIfInvalidated]).
     */
    private val invalidated = AtomicBoolean(false)

    /**
     * Applies an observed VAD acknowledgement under [mutex]. The playout emit for a
     * `vad_unavailable` fallback happens after the lock is released.
     */
    suspend fun applyAck(ack: MessageDecodedEvent) {
        var emitOn = false
        mutex.withLock {
            if (!sessionHolder.isActiveCall()) return
            if (invalidated.get()) {
                Logger.warn("livekit-transport: %s ignored — session invalidated by a VAD timeout", ack)
                return
            }
            when (ack) {
                VadReadyAck -> applyVadReady()
                VadDisabledAck -> applyVadDisabled()
                else -> emitOn = applyVadUnavailable()
            }
        }
        if (emitOn) {
            (handleHolder.transport as LiveKitConversationTransport).playoutEvents.tryEmit(VadOnAck)
        }
    }

    /**
     * `vad_disabled`: settles a pending `setServerVad(false)` request. Without one, an ack that
     * arrives while a pending `vad_on` is at the head, or while server VAD is still on, is ignored.
     */
    suspend fun applyVadDisabled() {
        val request = pendingQueue.findPending(false)
        if (dropIfInvalidated("vad_disabled", request)) return
        if (request != null) {
            micState.updateState(sessionKey) { it.copy(serverVadOn = false) }
        } else if (pendingQueue.hasOpposingHead()) {
            Logger.warn("livekit-transport: out-of-order vad_disabled ignored (head is vad_on)")
            return
        } else if (micState.isSpeechActive()) {
            Logger.warn("livekit-transport: stale vad_disabled ignored")
            return
        } else {
            Logger.info("livekit-transport: vad_disabled while already manual")
        }
        settle(request, Result.success(Unit)) {
            reconcileMic()
        }
    }

    /**
     * `vad_ready`: settles a pending `setServerVad(true)` request. Without one, an ack that
     * arrives while a pending `vad_off` is at the head, or while server VAD is off, is ignored.
     */
    suspend fun applyVadReady() {
        val request = pendingQueue.findPending(true)
        // Checked after findPending so that, once invalidated, the request found here is failed
        // rather than left open.
        if (dropIfInvalidated("vad_ready", request)) return
        if (request != null) {
            micState.updateState(sessionKey) { it.copy(serverVadOn = true, vadReady = true) }
        } else if (pendingQueue.hasOpposingHead()) {
            Logger.warn("livekit-transport: out-of-order vad_ready ignored (head is vad_off)")
            return
        } else if (!micState.isSpeechActive()) {
            Logger.warn("livekit-transport: stale vad_ready ignored")
            return
        } else {
            micState.updateState(sessionKey) { it.copy(vadReady = true) }
        }
        settle(request, Result.success(Unit)) {
            reconcileMic()
        }
    }

    /**
     * `vad_unavailable`: the worker refused server VAD. Falls back to manual turns and fails the
     * pending request. Returns `true` when the fallback was applied.
     */
    suspend fun applyVadUnavailable(): Boolean {
        val request = pendingQueue.findPending(true)
        if (dropIfInvalidated("vad_unavailable", request)) return false
        // Without a pending request the fallback is still applied, unless a vad_off sits at the
        // head of the queue.
        if (request == null && pendingQueue.hasOpposingHead()) {
            Logger.warn("livekit-transport: out-of-order vad_unavailable ignored (head is vad_off)")
            return false
        }
        Logger.warn("livekit-transport: vad_unavailable — falling back to manual turns")
        micState.updateState(sessionKey) { it.copy(serverVadOn = false) }
        // The pending setServerVad(true) caller receives this failure, while the state has already
        // fallen back to manual turns.
        val failure = LiveKitRoomStateException("vad_unavailable")
        settle(request, Result.failure(failure)) {
            reconcileMic()
        }
        return true
    }

    /**
     * Closes the mic after an invalidation, or releases the session when the close cannot be
     * confirmed. The work runs on [scope] so it completes even if the caller is cancelled.
     */
    suspend fun closeMicOrRelease() {
        // Launched on the transport-lifetime scope, so the mute or release finishes even if this
        // caller is cancelled while joining.
        val closeJob = scope.launch {
            if (!muteInvalidatedMic()) {
                releaseUnconfirmedMic()
            }
        }
        try {
            closeJob.join()
        } catch (e: CancellationException) {
            // ensureActive rethrows when this caller is itself cancelled; a cancellation that
            // leaves the caller active is only logged, so invalidation still returns its failure.
            coroutineContext.ensureActive()
            Logger.error(e, "livekit-transport: VAD invalidation mute cancelled with its session")
        }
    }

    /** Returns `true` (failing [request]) when the session was invalidated by a VAD timeout. */
    fun dropIfInvalidated(
        source: String,
        request: PendingRequest?,
    ): Boolean {
        if (!invalidated.get()) return false
        Logger.warn("livekit-transport: %s dropped — session invalidated by a VAD timeout during the ack", source)
        request?.ack?.complete(
            Result.failure(ServerVadAckTimeoutException("session invalidated by a VAD timeout")),
        )
        return true
    }

    suspend fun invalidateAfterTimeout(
        request: PendingRequest,
        enabled: Boolean,
    ): Result<Unit> {
        // The acknowledgement may have arrived between the timeout and this call.
        if (request.ack.isCompleted) {
            // The ack's own result wins over the timeout when both raced.
            return request.ack.await()
        }
        val failure = ServerVadAckTimeoutException("no VAD acknowledgement within $ackTimeout")
        // Only the first timeout to flip the flag resets VAD state and ends the conversation;
        // concurrent or later timeouts only fail their own requests.
        val compareAndSet = invalidated.compareAndSet(false, true)
        // Fail every queued request: none of them can be acknowledged any more.
        val later =
            synchronized(pendingQueue.lock) {
                // The queue is copied and cleared under its lock, and the requests are completed
                // after the lock is released.
                val pending = pendingQueue.queue.toList()
                pendingQueue.queue.clear()
                pending
            }
        for (pending in later) {
            pending.ack.complete(Result.failure(failure))
        }
        var mustEnd = false
        if (compareAndSet) {
            Logger.warn(
                "livekit-transport: setServerVad(enabled=%s) timed out awaiting the acknowledgement — invalidating the session",
                enabled,
            )
            micState.updateState(sessionKey) { it.copy(serverVadOn = false) }
            // The conversation is ended only when a call is still active; mustEnd makes the mic
            // close run only in that case.
            micController.clearIfCurrent(sessionKey)
            if (sessionHolder.isActiveCall()) {
                activeRefHolder.endConversation()
                mustEnd = true
            }
        }
        // Also covers a request that had already left the queue before the snapshot above.
        request.ack.complete(Result.failure(failure))
        if (mustEnd) {
            closeMicOrRelease()
        }
        return Result.failure(failure)
    }

    /**
     * Mutes the mic after an invalidation, retrying once on failure. Returns `true` when the mute
     * succeeded.
     */
    suspend fun muteInvalidatedMic(): Boolean {
        var result = signalClient.setMicrophoneEnabled(false)
        // A single retry; a second failure is reported to the caller.
        if (result.isFailure) result = signalClient.setMicrophoneEnabled(false)
        // The mic state is written only while the call is still active, but the mute result is
        // returned either way.
        if (sessionHolder.isActiveCall()) {
            result.onSuccess {
                micState.updateState(sessionKey) { it.copy(micEnabled = false) }
            }
        }
        return result.isSuccess
    }

    /** Brings the published mic in line with the VAD state; a failed mute is retried once. */
    suspend fun reconcileMic() {
        if (!sessionHolder.isActiveCall()) return
        var target: Boolean? = null
        synchronized(micState.lock) {
            val state = micState.state
            // Example: serverVadOn, vadReady and inConversation all true and muted false means the
            // mic should be open; if micEnabled is false but micPermissionGranted is false, target
            // stays null and nothing is published.
            val shouldBeOpen = state.serverVadOn && state.vadReady && state.inConversation && !state.muted
            if (shouldBeOpen != state.micEnabled) {
                if (!shouldBeOpen) {
                    target = false
                } else if (state.micPermissionGranted) {
                    target = true
                }
            }
        }
        // Null means either nothing to change, or an enable that is skipped for lack of
        // permission.
        val enable = target ?: return
        var result = signalClient.setMicrophoneEnabled(enable)
        // Only a failed mute is retried; a failed enable is not.
        if (!enable && result.isFailure) {
            result = signalClient.setMicrophoneEnabled(enable)
        }
        // The session may have ended while setMicrophoneEnabled suspended; mic state is then left
        // untouched.
        if (!sessionHolder.isActiveCall()) return
        val failed = result.isFailure
        result.onSuccess {
            micState.updateState(sessionKey) { it.copy(micEnabled = enable) }
        }
        result.exceptionOrNull()?.let { error ->
            if (enable && error is SecurityException) {
                micState.update { it.copy(micPermissionGranted = false) }
            }
            Logger.error(error, "livekit-transport: server-VAD mic %s failed", if (enable) "enable" else "mute")
        }
        // A mic opened after the session was invalidated must be closed again.
        if (!enable || failed || !invalidated.get()) return
        if (!muteInvalidatedMic()) {
            releaseUnconfirmedMic()
        }
    }

    /** Ends the session when the mic could not be confirmed closed after an invalidation. */
    fun releaseUnconfirmedMic() {
        if (!sessionHolder.isActiveCall()) return
        Logger.warn("livekit-transport: mic not confirmed closed after VAD invalidation — releasing the session")
        val active = turnHolder.active
        // The failure is sent before events is closed, so it is delivered as the final event of
        // the released session.
        LiveKitConversationTransport.sendEvent(
            active.events,
            OnFailure(
                LiveKitRoomStateException("session released: VAD invalidated and the mic is not confirmed closed"),
                ChatReceiveMessage.ConnectionInfo.DisconnectDisposition.RetriesExhausted,
            ),
            "OnFailure(vad-invalidated)",
        )
        active.events.close()
    }

    /**
     * Publishes the VAD switch and waits up to [ackTimeout] for its acknowledgement; on timeout
     * the session is invalidated.
     */
    suspend fun setServerVad(enabled: Boolean): Result<Unit> {
        // Only the submit runs under mutex; the wait happens after release because applyAck takes
        // the same mutex to complete the ack, so awaiting inside the lock would hold every ack
        // back until the timeout.
        val submitted = mutex.withLock { submit(enabled) }
        val request = submitted.getOrElse { return Result.failure(it) }
        // A delivered ack is always a non-null Result, so null here means the timeout expired.
        val acknowledged = withTimeoutOrNull(ackTimeout) { request.ack.await() }
        if (acknowledged != null) return acknowledged
        return invalidateAfterTimeout(request, enabled)
    }

    /**
     * Runs [reconcile], then completes [request] with [result]. A request that is still open
     * afterwards fails with [ServerVadSessionEndedException].
     */
    suspend fun settle(
        request: PendingRequest?,
        result: Result<Unit>,
        reconcile: suspend () -> Unit,
    ) {
        try {
            reconcile()
            request?.ack?.complete(result)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Logger.error(e, "livekit-transport: VAD ack reconcile cancelled while the session is active")
            request?.ack?.complete(Result.failure(e))
        } finally {
            request?.ack?.complete(Result.failure(ServerVadSessionEndedException("session ended during VAD ack")))
        }
    }

    /** Queues a pending request and publishes its control frame. */
    suspend fun submit(enabled: Boolean): Result<PendingRequest> {
        if (invalidated.get()) {
            return Result.failure(ServerVadAckTimeoutException("session invalidated by a VAD timeout"))
        }
        // Switching VAD while a manual turn is running is refused before anything is queued or
        // published.
        if (activeHolder.active.session().manualTurn.inProgress.get()) {
            Logger.warn("livekit-transport: setServerVad rejected — manual turn in progress")
            return Result.failure(LiveKitRoomStateException("setServerVad during a manual turn"))
        }
        val frame = if (enabled) LiveKitControlFrame.VadOn else LiveKitControlFrame.VadOff
        val request = PendingRequest(enabled)
        // Queued before publishing, so an ack arriving right after the publish finds its request.
        synchronized(pendingQueue.lock) {
            pendingQueue.queue.addLast(request)
        }
        var published = false
        val result: Result<Unit>
        try {
            result = signalClient.publish(controller.encode(frame))
            result.exceptionOrNull()?.let {
                Logger.error(it, "livekit-transport: %s publish failed", frame.wireName)
            }
            published = true
        } catch (e: Throwable) {
            // A throw out of publish, cancellation included, removes the request again so it
            // cannot stay at the head of the queue and block later acks.
            if (!published) {
                pendingQueue.remove(request)
            }
            throw e
        }
        if (result.isFailure) {
            pendingQueue.remove(request)
            if (!sessionHolder.isActiveCall()) {
                return Result.failure(ServerVadSessionEndedException("session ended during ${frame.wireName}"))
            }
            return Result.failure(result.exceptionOrNull() ?: LiveKitRoomStateException(frame.wireName))
        }
        // The session can change while publish suspends; a request for the replaced session is
        // withdrawn rather than left waiting for an ack that will never come.
        if (!sessionHolder.isActiveCall()) {
            Logger.warn("livekit-transport: %s dropped — session replaced mid-publish", frame.wireName)
            pendingQueue.remove(request)
            return Result.failure(ServerVadSessionEndedException("session replaced during ${frame.wireName}"))
        }
        return Result.success(request)
    }

    companion object {
        /**
         * Shared by every setServerVad call; when it expires the whole session is invalidated, not
         * just the one request.
         */
        val ACK_TIMEOUT: Duration = 10.seconds
    }
}
