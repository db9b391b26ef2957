package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.api.ServerVadAckTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Logger
import unnamed.MessageDecodedEvent
import unnamed.PendingVadRequest

/**
 * Both the mutex and micState are shared with outside code. applyAck locks the mutex with this
 * controller as its owner, and reconcileMic checks that owner through holdsLock to tell whether an
 * ack is being applied.
 */
internal class ServerVadController(
    private val sessionKey: String,
    private val micState: VadStateHolder,
    private val mutex: Mutex,
    private val micController: MicController,
    private val scope: CoroutineScope,
    private val ackTimeoutMillis: Long,
) {
    /**
     * Holds the latest switch awaiting its ack. Any ack settles whatever request is here, whatever
     * status the ack reports. A newer submit overwrites it, and the older request then stays only
     * in pendingActions.
     */
    private var pendingRequest: PendingVadRequest? = null

    /** The switches sent and not yet acknowledged; a disconnect fails them. */
    val pendingActions = PendingVadActions()
    private var status: ServerVadStatus? = null
    /**
     * It is set by a timeout or a session release and is never cleared here. Once it is true,
     * reconcileMic no longer touches the mic.
     */
    var invalidated = false
        private set

    /**
     * The switch is sent under the mutex, but the wait for its ack happens outside it so that
     * applyAck can take the mutex and complete the request. For example, with ackTimeoutMillis at
     * 500 and no ack by then, the request is dropped from both trackers and the result is a
     * ServerVadAckTimeoutException failure.
     */
    suspend fun setServerVad(enabled: Boolean): Result<Unit> {
        val pending = mutex.withLock { submit(enabled) }.getOrElse { return Result.failure(it) }
        // No ack within the timeout invalidates the server VAD state.
        return withTimeoutOrNull(ackTimeoutMillis) { pending.result.await() }
            ?: run {
                mutex.withLock {
                    synchronized(pendingActions.lock) { pendingActions.items.remove(pending) }
                    // This clears the field only if no newer request has replaced it, compared by
                    // identity.
                    if (pendingRequest === pending) pendingRequest = null
                }
                invalidateAfterTimeout(ServerVadAckTimeoutException("no VAD acknowledgement within ${ackTimeoutMillis}ms"), enabled)
            }
    }

    /**
     * The frame is sent before the request is recorded. A send that throws therefore leaves
     * nothing pending and becomes a failed Result.
     */
    private suspend fun submit(enabled: Boolean): Result<PendingVadRequest> = runCatching {
        val frame = LiveKitControlFrame.serverVad(enabled)
        val request = PendingVadRequest(enabled)
        micController.send(frame)
        pendingRequest = request
        synchronized(pendingActions.lock) { pendingActions.items.add(request) }
        request
    }

    suspend fun applyAck(ack: MessageDecodedEvent) = mutex.withLock(this) {
        when (ack.status) {
            ServerVadStatus.READY -> applyVadReady()
            ServerVadStatus.DISABLED -> applyVadDisabled()
            ServerVadStatus.UNAVAILABLE -> applyVadUnavailable()
        }
    }

    private suspend fun applyVadReady() = settle(pendingRequest, ServerVadStatus.READY) {
        reconcileMic()
        micController.refresh(sessionKey)
    }

    private suspend fun applyVadDisabled() = settle(pendingRequest, ServerVadStatus.DISABLED) {
        reconcileMic()
        micController.refresh(sessionKey)
    }

    private suspend fun applyVadUnavailable() {
        settle(pendingRequest, ServerVadStatus.UNAVAILABLE) {
            reconcileMic()
        }
    }

    /**
     * block runs first. If it throws, the status, the pending field and the waiter are left
     * untouched, so the waiter fails at its own timeout.
     */
    private suspend fun settle(request: PendingVadRequest?, newStatus: ServerVadStatus, block: suspend () -> Unit) {
        block()
        status = newStatus
        pendingRequest = null
        synchronized(pendingActions.lock) { pendingActions.items.remove(request) }
        // This is null when an ack arrives with nothing pending, such as after a timeout cleared
        // it. In that case the ack only updates status.
        request?.result?.complete(Result.success(Unit))
    }

    private suspend fun invalidateAfterTimeout(fail: ServerVadAckTimeoutException, enabled: Boolean): Result<Unit> {
        // It is set before muting so that reconcileMic can no longer reopen the mic.
        invalidated = true
        closeMicOrRelease()
        return Result.failure(fail)
    }

    /**
     * While capture is suspended, closes the mic and records it closed; a mic that will not close
     * is muted or the session released as after an ack timeout.
     */
    suspend fun awaitCaptureClosed() {
        // This is true when capture was not suspended or the mic closed. It is false only when
        // disabling the mic threw.
        val closed = mutex.withLock {
            val suspended = synchronized(micState.lock) { micState.state.captureSuspended }
            if (!suspended) return@withLock true
            runCatching { micController.setMicrophoneEnabled(false) }
                .onSuccess {
                    // Mask 95 keeps every input but micOpen (32).
                    micState.updateState { VadInputs.copy(it, false, false, false, false, false, false, it.phase, 95) }
                }
                .isSuccess
        }
        // Outside the mutex, which the mute of closeMicOrRelease takes.
        if (!closed) closeMicOrRelease()
    }

    suspend fun reconcileMic() {
        if (invalidated) return
        val restore = synchronized(micState.lock) { micState.state.micOpen }
        // Outside an ack, a failure goes through closeMicOrRelease. Inside an ack, which already
        // holds the mutex, the mic is muted directly instead. The session is then released only if
        // the mic is recorded open and that mute also fails.
        runCatching { micController.setMicrophoneEnabled(restore) }
            .onFailure {
                // An ack being applied holds the mutex, which the mute of closeMicOrRelease takes.
                if (!mutex.holdsLock(this@ServerVadController)) closeMicOrRelease()
                else if (synchronized(micState.lock) { micState.state.micOpen } && !muteInvalidatedMic()) releaseSession()
            }
    }

    private suspend fun muteInvalidatedMic(): Boolean =
        runCatching { micController.setMicrophoneEnabled(false) }.isSuccess

    private suspend fun closeMicOrRelease() {
        // Running under NonCancellable lets the mute and any release finish even if the caller is
        // cancelled.
        val cleanup: suspend CoroutineScope.() -> Unit = {
            val mute = scope.async {
                try {
                    Result.success(
                        mutex.withLock {
                            // Nothing to mute when the mic is already off.
                            val micEnabled = synchronized(micState.lock) { micState.state.micOpen }
                            if (!micEnabled) true else muteInvalidatedMic()
                        }
                    )
                } catch (e: Throwable) {
                    // This rethrows when this job itself has been cancelled, so the mute's own
                    // cancellation is not logged as a failure.
                    coroutineContext.ensureActive()
                    Result.failure(e)
                }
                    .onFailure { Logger.e(it, "livekit-transport: muting the mic after VAD invalidation threw") }
                    .getOrDefault(false)
            }
            // A mute that fails or does not finish in time releases the session instead.
            val closed = withTimeoutOrNull(ackTimeoutMillis) { mute.await() }
            if (closed != true) {
                // A false result, a thrown mute or a timeout all lead here.
                mute.cancel()
                releaseSession()
            }
        }
        withContext(NonCancellable, cleanup)
    }

    private fun releaseSession() {
        // This also invalidates the controller, so a release started from reconcileMic stops later
        // reconciles.
        invalidated = true
        micController.release(sessionKey)
    }
}

/** The server-VAD switches waiting for their acknowledgement; [lock] guards [items]. */
internal class PendingVadActions {
    val lock = Any()
    /**
     * Code outside this class must synchronize on lock before touching items, as every use above
     * does.
     */
    val items = ArrayList<PendingVadRequest>()

    /** A switch awaits its acknowledgement. */
    fun isBusy(): Boolean = synchronized(lock) { items.isNotEmpty() }
}
