package com.rentavo.avatar.ml.core.impl.lifecycle

import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Acquired
import unnamed.AvatarEvent
import unnamed.BuildBusy
import unnamed.BuildCancelled
import unnamed.BuildFailed
import unnamed.BuildLoaded
import unnamed.BuildOutcome
import unnamed.BuildTimedOut
import unnamed.EngineHandle
import unnamed.ErrorDetails
import unnamed.LabeledAction
import unnamed.LeaseEntry
import unnamed.LeaseId
import unnamed.LifecycleState
import unnamed.LifecycleState.ErrorResult
import unnamed.LifecycleState.Idle
import unnamed.LifecycleState.Pending
import unnamed.LifecycleState.TeardownState
import unnamed.Logger as EngineLog
import unnamed.PrepareAttempt
import unnamed.PrepareOutcome

@Suppress("LongParameterList")
internal class EngineLifecycle(
    private val mainContext: CoroutineDispatcher,
    private val ioContext: CoroutineDispatcher,
    private val clock: TimeSource,
    internal val delayer: RealTimeTimer,
    private val importance: () -> Int,
    private val backend: AvatarEngineImpl,
) {
    // ==================
    // State variables
    // ==================
    // The lease currently considered the active owner, or null if none.
    private var currentLease: LeaseId? = null
    private var buildCounter: Long = 0L

    private var lastSeq: Long = 0L

    // Per-build timeout, measured from the moment the build deadline is armed.
    private val buildTimeout: Duration = DEFAULT_BUILD_TIMEOUT

    // Bound on waiting for the previous teardown tail before a build proceeds.
    internal val tailTimeout: Duration = DEFAULT_TAIL_TIMEOUT

    internal val stateLock = ReentrantLock()
    internal val actions = Channel<LabeledAction>(Channel.UNLIMITED)
    /**
     * Supervised, so one failing tail does not cancel other tails or the per-build scopes that are
     * children of tailJob.
     */
    private val tailScope = CoroutineScope(SupervisorJob() + ioContext)
    private val tailJob: Job = tailScope.coroutineContext.job
    private val buildScope = CoroutineScope(SupervisorJob() + mainContext)

    // Fallback scope whose job is already cancelled.
    private val idleScope = CoroutineScope(Job().apply { cancel() } + ioContext)

    /** Each lease's mounted flag: false once the lease was detached from the engine. */
    internal val registry =
        ConcurrentHashMap<LeaseId, MutableStateFlow<Boolean>>()

    /** Each lease's last prepare result, which its lease publishes. */
    internal val prepareFlows = ConcurrentHashMap<LeaseId, MutableStateFlow<PrepareResult?>>()

    internal var state: LifecycleState = Idle(null, null)
    private val leases = LinkedHashMap<LeaseId, LeaseEntry>()

    init {
        // Serialized action loop.
        buildScope.launch {
            // Actions run one at a time, in send order, on mainContext.
            drainActions(this@EngineLifecycle)
        }
    }

    /** Runs [block] with the state lock held; prepare, release and acquire are called through it. */
    internal fun <T> withState(block: EngineLifecycle.() -> T): T = stateLock.withLock { block() }

    /** Adds lease [leaseId], not yet active; its mounted flag starts true. */
    fun acquire(leaseId: Long) {
        val key = LeaseId(leaseId)
        leases[key] = LeaseEntry()
        registry[key] = MutableStateFlow(true)
    }

    /**
     * Waits (bounded) for the previous teardown tail, arms the build deadline, builds the engine
     * and settles the pending build: published while leases are active, torn down otherwise.
     */
    private suspend fun buildAndSettle(
        seq: Long,
        scope: CoroutineScope,
        tail: Job?,
    ) {
        // A null tail counts as joined; otherwise wait at most tailTimeout (30s) for the previous
        // teardown before deciding.
        val tailJoined = tail == null ||
            coroutineScope { withTimeoutOrNull(tailTimeout) { tail.join() } != null }
        var busy = false
        var watcher: Job? = null
        // Only the build coroutine moves state out of Pending (release leaves Pending alone), so
        // the cast holds here and at the later re-reads.
        val abandoned = stateLock.withLock {
            val pending = state as Pending
            busy = if (tail != null) {
                // Re-checked under the lock because the tail may finish between the timeout and
                // taking the lock; only a tail that is still running makes this build busy.
                val outcome = if (!tailJoined && !tail.isCompleted) TailOutcome.BUSY else TailOutcome.PROCEED
                outcome == TailOutcome.BUSY
            } else {
                false
            }
            if (!busy && leases.values.any { it.active }) {
                // Arm the deadline; the watcher is started once the lock is released.
                pending.deadline = clock.markNow() + buildTimeout
                // Lazy so the watcher cannot take stateLock before this block releases it; it is
                // started after the lock is released.
                watcher = buildScope.launch(start = CoroutineStart.LAZY) { watch(pending.seq) }
                pending.watcher = watcher
                null
            } else {
                pending.cancelled = busy
                // Keeping the unfinished tail as busyTail makes later prepares refuse with BUSY at
                // once instead of starting another build.
                state = Idle(if (busy) tail else null, if (busy) tail else null)
                if (busy) detachAll(PrepareResult.BUSY)
                send(publishIdleAction(seq))
                pending.callback
            }
        }
        if (abandoned != null) {
            scope.cancel()
            if (busy && tail != null) {
                val waitStart = clock.markNow()
                EngineLog.w("avatar-engine: teardown tail exceeded %s", tailTimeout)
                tail.invokeOnCompletion {
                    EngineLog.i("avatar-engine: teardown tail finished after %s", waitStart.elapsedNow())
                }
            }
            abandoned.complete(if (busy) BuildBusy else BuildCancelled)
            return
        }
        watcher?.start()
        // With PRE_BUILD_DELAY_MS at 0 this pre-build delay block is skipped.
        if (PRE_BUILD_DELAY_MS.milliseconds > Duration.ZERO) {
            delayer.sleep(PRE_BUILD_DELAY_MS.milliseconds.inWholeMilliseconds)
            val stale = stateLock.withLock {
                val pending = state as Pending
                if (!pending.cancelled && leases.values.any { it.active }) {
                    null
                } else {
                    state = Idle(null, null)
                    send(publishIdleAction(pending.seq))
                    pending
                }
            }
            if (stale != null) {
                stale.watcher?.cancel()
                scope.cancel()
                // A build cancelled by the deadline reports timed out; one left without active
                // leases reports cancelled.
                stale.callback.complete(if (stale.cancelled) BuildTimedOut else BuildCancelled)
                return
            }
        }

        val engine = backend.build(scope)
        // A failure here still has an engine, so onBuildFailed hands it to a teardown tail instead
        // of leaking it.
        val attach = try {
            val handle = engine as EngineHandle
            val impl = backend
            val mode: AvatarMode = impl.mode
            val publishAttach: () -> Unit = { impl.attach(handle, mode) }
            publishAttach
        } catch (t: Throwable) {
            onBuildFailed(seq, scope, t, engine)
            return
        }

        val pending = stateLock.withLock {
            val pending = state as Pending
            // Also marks the pending build as settled so the watcher stops; a build the watcher
            // already expired reports timed out without detaching twice.
            val timedOut = checkTimedOut(pending)
            val pendingScope = pending.scope
            if (!timedOut && leases.values.any { it.active }) {
                state = TeardownState(seq, engine, pendingScope)
                send(LabeledAction("publish") {
                    attach()
                    backend.offer(AvatarEvent.Published(seq, backend.mode))
                })
            } else {
                // The tail is lazy; unpublish starts it once the engine is unpublished, so
                // draining never overlaps a live publication.
                val tailJob = newTailLocked(seq, engine, pendingScope)
                val handoff = Handoff(engine, tailJob)
                state = Idle(tailJob, null)
                send(LabeledAction("teardown") { unpublish(handoff) })
            }
            val outcome = if (timedOut) BuildTimedOut else BuildLoaded
            // Completed through the action loop so joiners resume only after the publish or
            // teardown action queued before it has run.
            send(LabeledAction("outcome") { pending.callback.complete(outcome) })
            pending
        }
        pending.watcher?.cancel()
    }

    private fun detachAll(result: PrepareResult) {
        // Keys are copied before the entries are mutated.
        val detached = leases.filterValues { it.active }.keys.toList()
        for (id in detached) {
            val entry = leases.getValue(id)
            entry.active = false
            entry.result = result
        }
        currentLease = null
        send(
            LabeledAction("detached") {
                // Leases no longer in the registry are skipped; the others are marked unmounted.
                for (key in detached) registry[key]?.value = false
            },
        )
    }

    internal suspend fun drainLogged(
        engine: AutoCloseable,
        old: Job?,
    ) {
        // runCatching also catches cancellation; ensureActive rethrows it when this coroutine
        // itself is cancelled, so only real drain failures are logged.
        runCatching { backend.drain(engine as EngineHandle, old) }
            .onFailure {
                currentCoroutineContext().ensureActive()
                EngineLog.e(it, "avatar-engine: teardown drain failed")
            }
    }

    private fun checkTimedOut(pending: Pending): Boolean {
        if (pending.cancelled) return true
        pending.cancelled = true
        val timedOut = checkNotNull(pending.deadline).hasPassedNow()
        if (timedOut) detachAll(PrepareResult.TIMED_OUT)
        return timedOut
    }

    /**
     * Checks whether an engine is currently published. When a specific scope
     * is provided, verify it is the one the engine is published in.
     */
    fun isBuildingFor(scope: CoroutineScope?): Boolean {
        stateLock.withLock {
            val published = state as? TeardownState ?: return false
            return scope == null || published.scope === scope
        }
    }

    /**
     * The first prepare starts a build (state becomes Pending); later prepares
     * observe Pending and join it. The build coroutine completes the callback.
     */
    fun prepare(leaseId: Long): PrepareAttempt {
        // An unknown or released lease fails without touching state.
        val entry = leases[LeaseId(leaseId)] ?: return PrepareOutcome(PrepareResult.FAILED)
        // A lease that already has a result keeps returning it until released.
        entry.result?.let { return PrepareOutcome(it) }
        return when (val current = state) {
            is Idle -> {
                val busyTail = current.busyTail
                if (busyTail != null && !busyTail.isCompleted) {
                    // A previous teardown tail is still running; refuse immediately.
                    entry.result = PrepareResult.BUSY
                    return PrepareOutcome(PrepareResult.BUSY)
                }

                // Sequence numbers only grow; the first build gets 1.
                val buildSeq = buildCounter + 1
                buildCounter = buildSeq
                /** Each build gets its own scope, supervised by the tail scope's job. */
                val seq = CoroutineScope(SupervisorJob(tailJob) + ioContext)

                /** The callback joiners await for the build's outcome. */
                val pending = CompletableDeferred<BuildOutcome>()
                // Lazy and started through the action loop, so the publish action for this seq is
                // dispatched before the build runs.
                val build =
                    tailScope.launch(mainContext, CoroutineStart.LAZY) {
                        runBuild(buildSeq, seq, current.tail)
                    }
                state = Pending(buildSeq, seq, pending)
                entry.lastSeq = buildSeq
                send(LabeledAction("publish") { backend.offer(AvatarEvent.Building(buildSeq)) })
                // Marked active after state is Pending, so updateCurrent reports the new build's
                // seq.
                entry.active = true
                updateCurrent(buildSeq)
                send(LabeledAction("startBuild") { build.start() })
                Acquired(callback = pending, fresh = true)
            }

            is Pending -> {
                val pendingSeq = current.seq
                // Once the deadline has expired the build is not joinable; the TIMED_OUT result
                // sticks to this lease.
                if (current.cancelled) {
                    entry.result = PrepareResult.TIMED_OUT
                    return PrepareOutcome(PrepareResult.TIMED_OUT)
                }

                entry.active = true
                updateCurrent(pendingSeq)
                // Only the lease that started this build is fresh and sees LOADED; later joiners
                // see JOINED.
                Acquired(current.callback, entry.lastSeq == pendingSeq)
            }

            is TeardownState -> {
                entry.active = true
                updateCurrent(current.seq)
                PrepareOutcome(PrepareResult.JOINED)
            }

            is ErrorResult -> {
                entry.active = true
                updateCurrent(current.seq)
                entry.result = PrepareResult.FAILED
                PrepareOutcome(PrepareResult.FAILED)
            }
        }
    }

    /**
     * Creates the lazy teardown tail that drains [engine]; it is started once
     * the engine has been unpublished.
     */
    private fun newTailLocked(
        seq: Long,
        engine: AutoCloseable,
        scope: CoroutineScope,
    ): Job {
        val job =
            tailScope.launch(start = CoroutineStart.LAZY) {
                newTail(this@EngineLifecycle, engine, scope)
            }
        job.invokeOnCompletion { backend.offer(AvatarEvent.TornDown(seq)) }
        return job
    }

    private fun onBuildFailed(
        seq: Long,
        scope: CoroutineScope,
        cause: Throwable,
        engine: AutoCloseable?,
    ) {
        EngineLog.e(cause, "avatar-engine: build failed")
        val failure = ErrorDetails(cause.message ?: cause.javaClass.simpleName)
        val pending = stateLock.withLock {
            // A failure for a build that is no longer the pending one is ignored, and nothing is
            // completed.
            val pending = (state as? Pending)?.takeIf { it.seq == seq } ?: return@withLock null
            val timedOut = checkTimedOut(pending)
            val handoff = engine?.let { Handoff(it, newTailLocked(seq, it, pending.scope)) }
            if (handoff != null) {
                send(LabeledAction("teardown") { unpublish(handoff) })
            }
            val tailJob = handoff?.job
            if (!timedOut && leases.values.any { it.active }) {
                state = ErrorResult(seq, cause, tailJob)
                send(LabeledAction("publish") { backend.offer(AvatarEvent.Failed(seq, failure)) })
            } else {
                state = Idle(tailJob, null)
                send(LabeledAction("emitFailed") { backend.offer(AvatarEvent.FailedUnowned(failure)) })
                send(publishIdleAction(seq))
            }
            val outcome = if (timedOut) BuildTimedOut else BuildFailed
            send(LabeledAction("outcome") { pending.callback.complete(outcome) })
            pending
        } ?: return
        pending.watcher?.cancel()
        // Without an engine no tail owns the build scope, so it is cancelled here; otherwise the
        // tail's drain receives it.
        if (engine == null) scope.cancel()
    }

    /**
     * Returns the labeled action that publishes the idle state for [seq].
     */
    private fun publishIdleAction(seq: Long): LabeledAction =
        LabeledAction(
            "publishIdle",
        ) { backend.offer(AvatarEvent.Idle(seq)) }

    /**
     * Releases one lease. When it was the last active one, a published engine
     * is handed off to teardown and a failure falls back to idle.
     */
    fun release(leaseId: Long) {
        // Removed before the active check, so releasing an inactive or unknown lease only
        // notifies, or does nothing.
        val entry = leases.remove(LeaseId(leaseId)) ?: return
        send(
            LabeledAction("leaseGone") {
                registry.remove(LeaseId(leaseId))
                prepareFlows.remove(LeaseId(leaseId))
                backend.offer(AvatarEvent.LeaseGone(leaseId))
            },
        )
        if (!entry.active) return
        if (leases.values.any { it.active }) {
            // While state is Idle there is no seq to report, so the current lease is left
            // unchanged.
            updateCurrent(currentId() ?: return)
            return
        }
        currentLease = null
        when (val current = state) {
            is TeardownState -> {
                val tail = newTailLocked(current.seq, current.engine, current.scope)
                val handoff = Handoff(current.engine, tail)
                state = Idle(tail, null)
                send(LabeledAction("teardown") { unpublish(handoff) })
            }

            is ErrorResult -> {
                // The failed build's teardown tail is kept so the next build waits for it.
                state = Idle(current.teardown, null)
                send(publishIdleAction(current.seq))
            }

            is Idle, is Pending -> { /* no-op */ }
        }
    }

    /**
     * Awaits the pending build's terminal outcome and maps it to a [PrepareResult].
     */
    suspend fun resolve(
        leaseId: Long,
        waiter: Acquired,
    ): PrepareResult {
        val result = when (waiter.callback.await()) {
            BuildLoaded -> if (waiter.fresh) PrepareResult.LOADED else PrepareResult.JOINED
            // A cancelled build is reported to leases as a failure.
            BuildFailed, BuildCancelled -> PrepareResult.FAILED
            BuildBusy -> PrepareResult.BUSY
            BuildTimedOut -> PrepareResult.TIMED_OUT
        }
        if (result == PrepareResult.FAILED) {
            // FAILED is stored on the lease so its next prepare returns FAILED at once.
            stateLock.withLock { leases[LeaseId(leaseId)]?.result = PrepareResult.FAILED }
        }
        return result
    }

    internal suspend fun runBuild(
        seq: Long,
        scope: CoroutineScope,
        tail: Job?,
    ) {
        try {
            buildAndSettle(seq, scope, tail)
        } catch (t: CancellationException) {
            // If this coroutine was cancelled, propagate; a cancellation raised from inside the
            // build is reported as a build failure.
            currentCoroutineContext().ensureActive()
            onBuildFailed(seq, scope, t, null)
        } catch (t: Throwable) {
            onBuildFailed(seq, scope, t, null)
        }
    }

    /** Unpublishes the engine, then starts its teardown tail even if unpublishing failed. */
    private fun unpublish(avatar: Handoff) {
        val job = avatar.job
        try {
            backend.unpublish()
        } catch (t: Throwable) {
            EngineLog.e(t, "avatar-engine: unpublish failed")
        } finally {
            // The tail starts even if unpublish threw, so the engine is still drained.
            job.start()
        }
    }

    private fun send(action: LabeledAction) {
        /* The channel is unlimited, so a send only fails once the action loop
         * is closed — a lifecycle error, surfaced loudly. */
        if (!actions.trySend(action).isClosed) return
        error("avatar-engine: action loop closed")
    }

    /**
     * Scope bound to the current state. Other states fall back to [idleScope].
     */
    fun currentScope(): CoroutineScope =
        stateLock.withLock {
            when (val current = state) {
                is Pending -> current.scope
                is TeardownState -> current.scope
                is Idle, is ErrorResult -> idleScope
            }
        }

    /* Build seq of the current state; null when idle. */
    private fun currentId(): Long? =
        when (val current = state) {
            is Pending -> current.seq
            is TeardownState -> current.seq
            is ErrorResult -> current.seq
            is Idle -> null
        }

    /**
     * Updates [currentLease] to the last active lease and dispatches an action
     * only on change.
     */
    private fun updateCurrent(seq: Long) {
        // leases is insertion ordered, so the most recently added active lease becomes current.
        val newActive = leases.entries.lastOrNull { it.value.active }?.key
        if (newActive == currentLease) return
        currentLease = newActive
        newActive?.let {
            send(LabeledAction("currentChanged") {
                backend.offer(AvatarEvent.CurrentLease(it.id, seq))
            })
        }
    }

    /**
     * Watchdog for the pending build [seq]: waits for the build timeout, then
     * re-checks until the deadline passes, detaching all leases and completing
     * the build as timed out. Stops once the build is no longer pending.
     */
    suspend fun watch(seq: Long) {
        // The first check waits the full timeout, since the deadline was armed just before the
        // watcher started.
        delayer.sleep(buildTimeout.inWholeMilliseconds)
        while (true) {
            var expired: Pending? = null
            var wait: Duration? = null
            stateLock.lock()
            try {
                val pending = (state as? Pending)?.takeIf { it.seq == seq && !it.cancelled }
                if (pending != null) {
                    val deadline = checkNotNull(pending.deadline)
                    if (!deadline.hasPassedNow()) {
                        // Time left until the deadline, floored at MIN_WATCH_INTERVAL so a
                        // near-zero wait does not spin.
                        val remaining = -deadline.elapsedNow()
                        wait = if (remaining < MIN_WATCH_INTERVAL) MIN_WATCH_INTERVAL else remaining
                    } else {
                        pending.cancelled = true
                        detachAll(PrepareResult.TIMED_OUT)
                        expired = pending
                    }
                }
            } finally {
                stateLock.unlock()
            }
            if (expired != null) {
                val deadline = checkNotNull(expired.deadline)
                EngineLog.i(
                    "avatar-engine: build timed out after %dms (importance=%d)",
                    (deadline - buildTimeout).elapsedNow().inWholeMilliseconds,
                    importance(),
                )
                expired.callback.complete(BuildTimedOut)
                return
            }
            // No wait means the build is no longer pending or has already settled, so the watcher
            // ends.
            delayer.sleep((wait ?: return).inWholeMilliseconds)
        }
    }

    /** A built engine on its way out, with the tail that drains it. */
    private class Handoff(val engine: AutoCloseable, val job: Job)

    private enum class TailOutcome {
        BUSY,
        PROCEED,
    }

    private companion object {
        // Delay before building; disabled while zero.
        private const val PRE_BUILD_DELAY_MS = 0
        private val DEFAULT_BUILD_TIMEOUT: Duration = 60.seconds
        private val DEFAULT_TAIL_TIMEOUT: Duration = 30.seconds
        private val MIN_WATCH_INTERVAL: Duration = 1.milliseconds
    }
}
