package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.chat.transport.api.ServerVadSessionEndedException
import com.rentavo.chat.transport.api.VadControl
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CacheConfig
import unnamed.ChatMarker
import unnamed.GuardedSuspendAction
import unnamed.Job2
import unnamed.LogHolder
import unnamed.MutexFactory
import unnamed.ServerVadCoordinatorApi
import unnamed.SessionContext
import unnamed.SuspendAction
import unnamed.VariantHolder
import unnamed.Viseme
import unnamed.requiresCapturePolicy
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Owns the server-VAD preference over the LiveKit mic.
 *
 * [applyPreference] sends `vad_on` / `vad_off` through the transport. Override holds taken with
 * [begin] / [beginForReplay] keep server VAD off until the matching [release]; nested holds are
 * counted and only the outermost one sends `vad_off`.
 */
internal class ServerVadCoordinator(
    private val scope: Viseme,
    private val state: HandsFreeStateManager,
    private val transport: ChatMarker,
    private val captureGate: ReplayVadHold,
    private val deps: TransportSessionCapabilitiesProvider,
    private val capturePolicy: CapturePolicy,
    private val sessionTracker: VariantHolder,
    private val captureRequests: CacheConfig,
) : ServerVadCoordinatorApi {
    private companion object {
        /**
         * Transcribing does not count as listening here, though requestCapture treats it as busy.
         */
        private val ServerTurnState.isListening: Boolean
            get() = this == ServerTurnState.Listening || this == ServerTurnState.Hearing
    }

    /** Serializes taking and releasing holds. */
    private val mutex: Mutex = MutexFactory.create()

    /** Nested override depth (see [acquireLocked]/[release]). */
    private var acquireCount = 0

    /** Whether server VAD was active when the outermost hold was taken; [release] restores it. */
    private var overrideVadOn = false

    /** Forces the final [release] to restore server VAD; cleared when an outermost hold is taken. */
    private var restoreNeeded = false

    /** Session the outermost hold was taken for. */
    private var overrideSession: SessionContext? = null

    /**
     * Bumped when open holds are invalidated (teardown or a session change); [release] ignores
     * holds from an older epoch.
     */
    @Volatile
    private var epoch = 0

    /** Epoch [acquireCount] was counted in. */
    private var lastEpoch = 0

    /** Session snapshot taken at teardown; no discard hold is taken against it. */
    private var lastSession: SessionContext? = null

    /** Discard hold kept for the unfinished segment until capture resumes. */
    private var heldSegment: SuspendAction? = null

    /** Bumped whenever capture resumes, so a discard started before that drops its hold. */
    private var segmentEpoch = 0

    /** Retry launched after a failed `vad_off`. */
    private var pendingPreferenceJob: Job2? = null

    private val closed = AtomicBoolean(false)

    /**
     * Capture is allowed only while listening and not against the session snapshot taken at
     * teardown.
     */
    fun isCaptureAllowed(): Boolean =
        transport.micState.value.isListening && transport.sessionContext() != lastSession

    /**
     * Must run inside [mutex]. A hold for the in-progress segment, only if capture is allowed
     * and its `vad_off` applied.
     */
    suspend fun acquireDiscardHoldLocked(): SuspendAction? {
        if (!isCaptureAllowed()) return null
        return acquireLocked(strict = true).also {
            it.exceptionOrNull()?.let { cause ->
                LogHolder.logger.warn(cause, "unfinished segment not discarded: vad_off not applied")
            }
        }.getOrNull()
    }

    /**
     * Runs [block] in [scope]. When the caller fails or is cancelled before the result arrives,
     * the hold the block may still produce is released on [scope].
     */
    suspend fun acquireInScope(block: suspend () -> kotlin.Result<SuspendAction?>): kotlin.Result<SuspendAction?> {
        // The deferred is lazy, so it starts only when awaited; the cleanup await in the finally
        // block starts it if the caller never did, so any hold the block yields is still released
        // on scope.
        val deferred = scope.async(start = CoroutineStart.LAZY) { block() }
        var completed = false
        try {
            return deferred.await().also { completed = true }
        } finally {
            // `completed` stays false when the await threw, for example when the caller was
            // cancelled while the block was still running on scope.
            if (!completed) {
                scope.launch { deferred.await().getOrNull()?.release() }
            }
        }
    }

    /**
     * Must run inside [mutex]. Takes one override hold; the outermost hold sends `vad_off` when
     * server VAD is active, nested holds only count.
     *
     * A failed `vad_off` is reported as [kotlin.Result.failure] and takes no hold.
     * @param strict requires active server VAD and a live session; otherwise succeeds with `null`.
     */
    suspend fun acquireLocked(strict: Boolean): kotlin.Result<SuspendAction?> {
        val session = transport.sessionContext()
        // Teardown bumped the epoch: forget the holds counted before it.
        if (lastEpoch != epoch) {
            acquireCount = 0
            lastEpoch = epoch
        }
        // Session rolled while holds were open: invalidate them and start over for the new session.
        if (acquireCount > 0 && overrideSession != session) {
            // The epoch bump makes holds handed out for the old session stale, so their release
            // cannot decrement the new session's count.
            epoch++
            lastEpoch = epoch
            acquireCount = 0
            // The held segment belonged to the old session.
            heldSegment = null
        }
        // A nested hold shares the outermost hold's epoch and sends nothing.
        if (acquireCount > 0) {
            acquireCount++
            return kotlin.Result.success(GuardedSuspendAction(released = AtomicBoolean(false), coordinator = this@ServerVadCoordinator, epoch = epoch))
        }
        val vadWasOn = capturePolicy.isServerVadActive()
        // No hold is counted here, so a null result needs no release.
        if (strict && (!vadWasOn || session == null)) return kotlin.Result.success(null)
        if (vadWasOn) {
            val applied = (transport as LiveKitConversationTransport).setServerVad(false)
            applied.exceptionOrNull()?.let { cause ->
                LogHolder.logger.warn(cause, "override not begun: vad_off not applied")
            }
            // Returning before acquireCount is set leaves the count at 0, so a failed `vad_off`
            // takes no hold.
            applied.exceptionOrNull()?.let { return kotlin.Result.failure(it) }
        }
        acquireCount = 1
        // Only an active VAD warrants a restore on release.
        overrideVadOn = vadWasOn
        restoreNeeded = false
        overrideSession = session
        return kotlin.Result.success(GuardedSuspendAction(released = AtomicBoolean(false), coordinator = this@ServerVadCoordinator, epoch = epoch))
    }

    /**
     * Applies the server-VAD preference: `true` sends `vad_on`, `false` sends `vad_off`.
     * A failed `vad_on` sets [HandsFreeStateManager] hands-free active; a failed `vad_off` is
     * retried once the session runs.
     */
    suspend fun applyPreference(enabled: Boolean) {
        pendingPreferenceJob?.cancel()
        if (enabled) captureGate.clearHold()
        // Precedence reads `!supports || (!enabled && handsFreeActive)`: with hands-free active,
        // `vad_off` is not sent.
        if (!supportsServerVad() || !enabled && state.handsFreeActiveState.value) {
            captureGate.clearHold()
            return
        }
        val applied = (transport as LiveKitConversationTransport).setServerVad(enabled)
        if (applied.isSuccess) {
            captureGate.clearHold()
            if (enabled) openCaptureAfterEnable()
        }
        applied.exceptionOrNull()?.let { cause ->
            LogHolder.logger.warn(cause, "setServerVad($enabled) not applied")
            // An ended session gets neither the hands-free fallback nor a retry.
            if (cause is ServerVadSessionEndedException) return
            if (enabled) {
                state.handsFreeActive.value = true
            } else {
                pendingPreferenceJob = scope.launch { retryVadOffOnceSessionRuns() }
            }
        }
    }

    /** Holds the in-progress segment silent while the server is listening. */
    suspend fun discardUnfinishedSegment() {
        if (!transport.micState.value.isListening) return
        // The epoch is read before switching into scope, so a capture resume in between makes
        // discardSegment drop the hold.
        val epochAtCall = segmentEpoch
        inScope { discardSegment(epochAtCall) }
    }

    /** Runs [block] in [scope] and awaits its result. */
    suspend fun <T> inScope(block: suspend () -> T): T =
        scope.async(start = CoroutineStart.LAZY) { block() }.await()

    /**
     * The transport is being torn down: invalidates open holds, forgets the held segment and
     * remembers the dying session so no discard hold is taken against it.
     */
    fun onChatTeardown() {
        // The epoch bump makes release ignore every hold taken before teardown.
        epoch++
        heldSegment = null
        // isCaptureAllowed compares against this snapshot, so no discard hold is taken for the
        // dying session.
        lastSession = transport.sessionContext()
        if (lastSession != null && transport.micState.value.isListening) {
            // UNDISPATCHED starts suspending capture before onChatTeardown returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { transport.suspendCaptureAndAwaitClosed() }
        }
    }

    /** Discards the unfinished segment, then closes capture on the transport. */
    suspend fun closeCapture(): kotlin.Result<Unit> {
        discardUnfinishedSegment()
        return transport.suspendCaptureAndAwaitClosed()
    }

    /** Takes an override hold in [scope]. */
    suspend fun begin(): kotlin.Result<SuspendAction?> {
        return acquireInScope { mutex.withLock { acquireLocked(strict = true) } }
    }

    /** Takes an override hold in [scope] for the replay path. */
    suspend fun beginForReplay(): kotlin.Result<SuspendAction?> {
        return acquireInScope { mutex.withLock { acquireLocked(strict = false) } }
    }

    /** Keeps a discard hold for the unfinished segment, unless capture resumed since [epochAtCall]. */
    suspend fun discardSegment(epochAtCall: kotlin.Int) {
        val hold = mutex.withLock {
            // At most one segment hold is kept.
            if (heldSegment != null) null else acquireDiscardHoldLocked()
        } ?: return
        heldSegment = hold
        // Capture resumed while the hold was being taken, so the hold is given back at once.
        if (epochAtCall == segmentEpoch) return
        heldSegment = null
        hold.release()
    }

    /**
     * Runs [block] while the in-progress unfinished segment (if any) is held silent, then
     * releases the hold on [scope], also when [block] throws.
     */
    suspend fun <T> withUnfinishedSegmentDiscarded(block: suspend () -> T): T {
        val hold = if (transport.micState.value.isListening) {
            acquireInScope { kotlin.Result.success(takeDiscardHold()) }.getOrNull()
        } else {
            null
        }
        return try {
            block()
        } finally {
            // The release is launched on scope, so the finally block does not suspend and still
            // runs when the caller is cancelled.
            if (hold != null) scope.launch { hold.release() }
        }
    }

    fun onScreenStopped() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { closeCapture() }
    }

    /** Reopens capture once server VAD is back on. */
    suspend fun openCaptureAfterEnable() {
        // When the routes need the capture policy, reopening goes through requestCapture and its
        // checks.
        if (requiresCapturePolicy(capturePolicy.routing.routes.value)) {
            LogHolder.logger.debug("opener: capture after enable goes through the policy")
            requestCapture()
            return
        }
        // When capture is already open, nothing is queued; only the local mute is cleared.
        if (captureRequests.captureState.isOpen()) {
            transport.setLocalMute(false)
            return
        }
        captureRequests.requestQueue.channel.send(Unit)
    }

    /**
     * Releases one override hold taken in [holdEpoch]. The last hold restores server VAD when it
     * was on, unless the session it was taken for is gone.
     */
    suspend fun release(holdEpoch: kotlin.Int) {
        mutex.withLock {
            // Holds from an older epoch return before the decrement, so they never touch the
            // current count. Example: with two holds, the first release takes the count 2 → 1 and
            // returns, and the second takes it 1 → 0 and restores.
            if (holdEpoch != epoch || --acquireCount > 0) return@withLock
            val session = overrideSession
            overrideSession = null
            // The override belonged to a session that is gone, so `vad_on` is not sent into the
            // new one.
            if (transport.sessionContext() != session) {
                LogHolder.logger.debug("override released: session changed, vad_on not sent")
                return@withLock
            }
            if (capturePolicy.isServerVadActive() && (overrideVadOn || restoreNeeded)) {
                // While the user holds capture paused, only `vad_on` is sent.
                // applyPreference(true) would clear that hold and reopen capture.
                if (captureGate.isHeld()) restoreVadOnly() else applyPreference(true)
            }
        }
    }

    suspend fun requestCapture() {
        if (!capturePolicy.handsFreeState.handsFreeEnabled.value) return
        if (!capturePolicy.isServerVadActive()) return
        // A held capture gate means the user paused capture, so no request is queued.
        if (captureGate.isHeld()) {
            LogHolder.logger.debug("VAD capture request skipped: user paused capture")
            return
        }
        val speaking = transport.micState.value
        // Capture is already running in these states.
        if (speaking == ServerTurnState.Listening || speaking == ServerTurnState.Hearing || speaking == ServerTurnState.Transcribing) return
        if (capturePolicy.videoCall.isActive() || captureGate.isActive.value) {
            LogHolder.logger.info("VAD capture request skipped: Rentavo audio or another capture blocker is active")
            return
        }
        if (!capturePolicy.shouldAutoRecord(audioPlayer = capturePolicy.audioPlayer.playingFlowReadOnly.value, status = capturePolicy.audioPlayer.statusFlowReadOnly.value)) return
        captureRequests.requestQueue.channel.send(Unit)
    }

    /**
     * Sends `vad_on` without touching capture. On failure, unless the session has ended,
     * hands-free is set active.
     */
    suspend fun restoreVadOnly() {
        (transport as LiveKitConversationTransport).setServerVad(true).exceptionOrNull()?.let { cause ->
            LogHolder.logger.warn(cause, "vad_on not applied")
            if (cause !is ServerVadSessionEndedException) {
                state.handsFreeActive.value = true
            }
        }
    }

    /** Waits for the session to run, then retries `vad_off` once. */
    suspend fun retryVadOffOnceSessionRuns() {
        val session = transport
        // Waits for Listening or Hearing; either triggers the retry.
        session.micState.first { it.isListening }
        (transport as LiveKitConversationTransport).setServerVad(false).exceptionOrNull()?.let { cause ->
            LogHolder.logger.warn(cause, "vad_off retry not applied")
        }
    }

    /** Suspends or resumes LiveKit microphone capture. */
    suspend fun setCaptureSuspended(suspended: kotlin.Boolean) {
        if (suspended) {
            // Retract any in-progress speech before capture is suspended.
            discardUnfinishedSegment()
        } else {
            // The bump comes before the release, so a discard still in flight sees a newer epoch
            // and drops its hold.
            segmentEpoch++
            heldSegment?.let { held ->
                heldSegment = null
                held.release()
            }
        }
        (transport as LiveKitConversationTransport).micController.updateState { it.copy(suspended = suspended) }
        (transport as LiveKitConversationTransport).launchReconcileMic()
    }

    suspend fun supportsServerVad(): kotlin.Boolean =
        deps.currentSessionCapabilities().vadControl == VadControl.Server

    /** Takes a discard hold for the in-progress segment under [mutex]. */
    suspend fun takeDiscardHold(): SuspendAction? = mutex.withLock { acquireDiscardHoldLocked() }
}
