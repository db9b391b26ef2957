/*
 * Reference-counts holds on server-side voice activity detection, so manual turns, replays and
 * segment discards can overlap. The transport sees VAD turned on at the first hold, and either
 * VAD-off or a parked preference at the last release. Every count change runs under one mutex.
 * Acquisitions run in the owning scope, so a hold taken for a caller that was cancelled is still
 * released. A flow of server VAD preferences is applied at once when nothing is held and is
 * otherwise parked until the last release, while pausing capture can briefly switch VAD off and on
 * to drop a partial segment.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.ConversationTransport
import unnamed.Logger
import unnamed.OnceSuspendAction
import unnamed.SuspendAction

/** Reference-counts LiveKit `vad_enabled` so nested callers (manual-hold + replay) compose safely. */
internal class ServerVadCoordinator(
    private val scope: CoroutineScope,
    private val transport: ConversationTransport,
    private val serverVadSupport: ServerVadSupport,
) {
    /**
     * Pending VAD-off retry launched by applyPreference; it is cancelled whenever a new preference
     * arrives.
     */
    private var retryJob: Job? = null
    private val mutex: Mutex = Mutex()
    /**
     * Number of live holds, where 0 means the preference flow controls VAD directly. For example,
     * a replay takes it from 0 to 1 and turns VAD on, and a manual turn takes it from 1 to 2 with
     * no transport call. Only the release back to 0 touches VAD again.
     */
    private var acquireCount: Int = 0
    /**
     * Set together with heldPreference when a preference arrives during a hold; the final release
     * reads it and clears it.
     */
    private var preferenceChangedWhileHeld: Boolean = false
    private var heldPreference: Boolean = false
    /**
     * True once begin succeeds; it blocks a second manual turn and stops pauseCapture from
     * discarding the segment.
     */
    internal val atomicCounter: AtomicBoolean = AtomicBoolean(false)

    /**
     * Takes a hold that sends a close first and returns null instead of a failure; the caller must
     * hold the mutex.
     */
    private suspend fun acquireDiscardHoldLocked(): SuspendAction? =
        acquireLocked(sendClose = true).getOrNull()

    /**
     * Runs the acquisition as a child of the owning scope, so it completes even if the caller is
     * cancelled while awaiting it. handedOver records that the caller received the result and now
     * owns its release.
     */
    private suspend fun <T : SuspendAction> acquireInScope(block: suspend () -> Result<T>): Result<T> {
        val acquiring = scope.async { block() }
        var handedOver = false
        try {
            val result = acquiring.await()
            handedOver = true
            return result
        } finally {
            if (!handedOver) {
                // The caller went away while acquiring: release whatever the acquisition produced.
                scope.launch {
                    acquiring.join()
                    // A cancelled acquisition produced no action to release, and awaiting it would
                    // throw.
                    if (acquiring.isCancelled) return@launch
                    acquiring.await().getOrNull()?.release()
                }
            }
        }
    }

    /**
     * Increments the count before any transport call. Only the 0-to-1 step sends the optional
     * close and turns VAD on, and later holds just get a release action. If VAD-on fails the count
     * resets to 0, so the next attempt starts over. Must run under the mutex.
     */
    private suspend fun acquireLocked(
        sendClose: Boolean,
    ): Result<SuspendAction> {
        val prevCount = acquireCount
        val nextCount = prevCount + 1
        acquireCount = nextCount

        if (prevCount > 0) {
            return Result.success(SuspendAction { release(1) })
        }

        if (sendClose) {
            transport.sendClose()
        }

        return transport
            .setServerVad(true)
            .onFailure { acquireCount = 0 }
            .map { SuspendAction { release(1) } }
    }

    /**
     * Applies a preference while nothing is held. Enabling also reopens capture, and a failed
     * disable is retried once the server turn state leaves Off.
     */
    private suspend fun applyPreference(enabled: Boolean) {
        if (!supportsServerVad()) return
        val result = transport.setServerVad(enabled)
        if (enabled) {
            openCaptureAfterEnable()
            return
        }
        result.onFailure {
            retryJob = scope.launch { retryVadOffOnceSessionRuns() }
        }
    }

    /**
     * Starts a manual turn. It fails while one is active; otherwise it takes a hold without
     * closing the current segment and wraps it in a one-shot release.
     */
    suspend fun begin(): Result<OnceSuspendAction> =
        acquireInScope {
            mutex.withLock {
                if (atomicCounter.get()) {
                    Result.failure(IllegalStateException("manual turn already active"))
                } else {
                    acquireLocked(sendClose = false).map { acquisition ->
                        atomicCounter.set(true)
                        OnceSuspendAction(AtomicBoolean(false), this, acquisition)
                    }
                }
            }
        }

    /**
     * Takes a hold that first closes the current segment; several replays can stack.
     */
    suspend fun beginForReplay(): Result<SuspendAction> =
        acquireInScope {
            mutex.withLock {
                acquireLocked(sendClose = true)
            }
        }

    private fun canPauseCapture(): Boolean = !atomicCounter.get()

    /**
     * Capture is switched off even when VAD-off fails, and the returned result is the VAD-off
     * result.
     */
    suspend fun closeCapture(): Result<Unit> {
        if (!supportsServerVad()) return Result.success(Unit)
        return transport.setServerVad(false)
            .also { transport.setCaptureEnabled(false) }
    }

    /**
     * Skips the discard if the hold count changed after expectedCount was read, so VAD is not
     * toggled under a different set of holds.
     */
    private suspend fun discardSegment(expectedCount: Int) {
        mutex.withLock {
            if (acquireCount != expectedCount) return
            val vadOff = transport.setServerVad(false)
            if (vadOff.isSuccess) restoreVadOnly()
        }
    }

    /**
     * The count is read before the mutex is taken and is compared again inside discardSegment.
     */
    private suspend fun discardUnfinishedSegment() {
        val heldCount = acquireCount
        inScope { discardSegment(heldCount) }
    }

    /**
     * Runs block with the owning scope's context and suspends the caller until it returns.
     */
    private suspend fun <T> inScope(block: suspend () -> T): T =
        withContext(scope.coroutineContext) { block() }

    fun observeBackendVadUnavailable() {
        scope.launch {
            // Each report that backend VAD is unavailable turns capture off.
            transport.backendVadUnavailable.collect {
                transport.setCaptureEnabled(false)
            }
        }
    }

    fun observeServerVadMode(serverVadMode: Flow<Boolean>) {
        // Because catch comes after onEach, an exception thrown while handling a value is caught
        // too; it is logged and the observation ends.
        serverVadMode
            .onEach { enabled ->
                retryJob?.cancel()
                mutex.withLock {
                    // While a hold is active the preference is applied once the last hold is released.
                    if (acquireCount > 0) {
                        preferenceChangedWhileHeld = true
                        heldPreference = enabled
                    } else {
                        applyPreference(enabled)
                    }
                }
            }
            .catch { e -> Logger.e(e, "Error while observing server VAD mode") }
            .launchIn(scope)
    }

    // ── Teardown ─────────────────────────────────────────────────────────────

    /** Turns server VAD off when the chat is torn down. */
    fun onChatTeardown() {
        // Runs outside the mutex and leaves acquireCount unchanged; a failure is only logged.
        scope.launch {
            transport.setServerVad(false).onFailure { e ->
                Logger.w(e, "teardown: vad_off not applied")
            }
        }
    }

    /**
     * Fire-and-forget discard of the partial segment, checked against the hold count at the moment
     * it runs.
     */
    fun onScreenStopped() {
        scope.launch { discardUnfinishedSegment() }
    }

    private suspend fun openCaptureAfterEnable() {
        if (!supportsServerVad()) return
        if (transport.setServerVad(true).isFailure) return
        transport.setCaptureEnabled(true)
    }

    suspend fun pauseCapture() = inScope {
        mutex.withLock {
            // Discards only when there are no holds and no manual turn, server VAD is available
            // and a session exists; otherwise capture is simply turned off.
            val discard = acquireCount == 0 && canPauseCapture() &&
                serverVadSupport.isAvailable() &&
                transport.currentSession() != null
            if (!discard) {
                transport.setCaptureEnabled(false)
                return@withLock
            }
            // Switching VAD off drops the segment the server is still collecting.
            val vadOff = transport.setServerVad(false)
            vadOff.onFailure { e -> Logger.w(e, "unfinished segment not discarded: vad_off not applied") }
            transport.setCaptureEnabled(false)
            // VAD is turned back on only if it was actually switched off, and capture stays
            // closed.
            if (vadOff.isSuccess) restoreVadOnly()
        }
    }

    private suspend fun release(count: Int) {
        mutex.withLock {
            // Clamped at 0, so an extra release cannot push the count negative.
            acquireCount = (acquireCount - count).coerceAtLeast(0)
            if (acquireCount > 0) return
            // With no parked preference, the last release turns VAD off.
            if (!preferenceChangedWhileHeld) {
                transport.setServerVad(false)
                return
            }
            preferenceChangedWhileHeld = false
            // The preference received while held is applied once the last hold is gone.
            applyPreference(heldPreference)
        }
    }

    /**
     * openCaptureAfterEnable turns VAD on before capture and opens capture only if VAD-on
     * succeeded.
     */
    suspend fun requestCapture() {
        if (!supportsServerVad()) return
        openCaptureAfterEnable()
    }

    private suspend fun restoreVadOnly() {
        transport.setServerVad(true)
    }

    private suspend fun retryVadOffOnceSessionRuns() {
        // Suspends until the turn state is anything but Off, then sends VAD-off once.
        transport.serverTurnState.first { it != ServerTurnState.Off }
        transport.setServerVad(false)
    }

    suspend fun setCaptureSuspended(suspended: Boolean) {
        if (suspended) {
            pauseCapture()
            return
        }
        requestCapture()
    }

    fun startCaptureTriggers(triggers: Flow<Unit>) {
        triggers
            .onEach { requestCapture() }
            .catch { e -> Logger.e(e, "Error while observing server VAD capture triggers") }
            .launchIn(scope)
    }

    private suspend fun supportsServerVad(): Boolean = serverVadSupport.isAvailable()

    private suspend fun takeDiscardHold(): SuspendAction? =
        mutex.withLock { acquireDiscardHoldLocked() }

    suspend fun <T> withUnfinishedSegmentDiscarded(block: suspend () -> T): T {
        // The block runs even if the hold could not be taken; hold is then null and nothing is
        // released afterwards.
        val hold = acquireInScope { mutex.withLock { acquireLocked(sendClose = true) } }.getOrNull()
        try {
            return block()
        } finally {
            // The release is launched in the scope, so it still runs if the caller is being
            // cancelled.
            hold?.let { scope.launch { it.release() } }
        }
    }
}
