/*
 * Wraps an avatar engine behind at most one engine lease and projects engine status, lease mount
 * state and errors into a single StreamingEvent state flow. prepare() takes or reuses a lease
 * under a lock, waits for it to become ready outside the lock, then turns the result into an error
 * state. Three jobs started at construction forward engine failures to the lease, recompute the
 * state whenever an input changes, and follow the lease while streaming. release() runs once,
 * gives back the lease and cancels those jobs; after it, prepare() returns FAILED and the other
 * entry points do nothing.
 */
package com.rentavo.avatar.ml.core.impl.controller

import com.rentavo.avatar.integration.core.impl.PreparedAudio as AvatarSpeechInput
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.EngineState
import com.rentavo.avatar.ml.core.api.EngineStatus as AvatarStatus
import com.rentavo.avatar.ml.core.api.IgnoreReason
import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.api.SpeakIgnored
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLeaseImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AppLog
import unnamed.AudioStartEvent
import unnamed.CoroutineContextProvider
import unnamed.LifecycleState
import unnamed.Streaming
import unnamed.StreamingEvent
import unnamed.collectIn

internal class AvatarControllerImpl(
    private val engine: AvatarEngineImpl,
    scope: CoroutineScope,
    dispatcher: CoroutineContextProvider,
) {

    /**
     * Flipped once by release(); prepare(), leaseOrNull() and the failure job all check it before
     * touching a lease.
     */
    val released = AtomicBoolean(false)

    /**
     * Null when no lease is held; the projection treats a missing lease as mounted.
     */
    private val leaseFlow = MutableStateFlow<EngineLeaseImpl?>(null)

    // Guards the released checks around lease acquisition in prepare().
    private val prepareLock = Any()

    /**
     * When non-null it overrides every projected state; acquiring a fresh lease clears it.
     */
    private val errorFlow = MutableStateFlow<StreamingEvent.Failed?>(null)

    private val messageFlow = MutableStateFlow<String?>(null)

    private val stateFlow = MutableStateFlow<StreamingEvent>(StreamingEvent.Idle)

    // prepare() and the projection job recompute the state from different threads.
    private val stateLock = Any()

    /**
     * Volatile because prepare() writes it after suspending, while acquireLease() reads it under
     * prepareLock; null means no prepare has finished on the current lease.
     */
    @Volatile
    private var prepareResult: PrepareResult? = null

    /**
     * Forwards each engine failure cause to the current lease, skipping it when no lease is held
     * or the controller is released.
     */
    private val failureJob = engine.failures.onEach { failure ->
        leaseFlow.value?.takeIf { !released.get() }?.onProducerFailure(failure.cause)
    }.launchIn(scope)

    /**
     * The combined values are discarded: any emission from the four sources only triggers
     * refreshState(), which reads the current values itself, and flowOf(true) matches
     * refreshState's default of mounted for a missing lease.
     */
    private val projectionJob = combine(
        engine.state,
        leaseFlow.flatMapLatest { it?.stateFlow ?: flowOf(true) },
        errorFlow,
        messageFlow,
    ) { _, _, _, _ -> }
        .onEach { refreshState() }
        .launchIn(scope)

    val state: StateFlow<StreamingEvent> = stateFlow.asStateFlow()

    private val leaseFollowJob: Job

    init {
        // Emits the current lease only while the state is Streaming and null otherwise;
        // flatMapLatest drops the lease subscription as soon as streaming ends.
        leaseFollowJob = state.map { it is Streaming }
            .distinctUntilChanged()
            .flatMapLatest { projecting -> if (projecting) leaseFlow else flowOf(null) }
            .distinctUntilChanged()
            .collectIn(dispatcher)
    }

    // Entry points other than prepare() only act on a lease that is already held.
    private fun leaseOrNull(action: String): EngineLeaseImpl? {
        val lease = leaseFlow.value
        if (!released.get() && lease != null) return lease

        AppLog.warn("avatar-controller: %s ignored, no lease held", action)
        return null
    }

    // A lease is reused unless its last prepare ended BUSY or FAILED.
    private fun acquireLease(): EngineLeaseImpl {
        // A lease whose last prepare gave READY, TEARDOWN or nothing yet is returned as is; for
        // example, after a BUSY result the old lease is released and a new one is taken.
        leaseFlow.value?.let { existing ->
            val reusable = prepareResult != PrepareResult.BUSY &&
                prepareResult != PrepareResult.FAILED
            if (reusable) return existing
            existing.release()
        }
        // Without clearing these, the new lease would be replaced again or would still show the
        // old lease's Failed state.
        prepareResult = null
        errorFlow.value = null
        return engine.acquireLease().also { lease ->
            leaseFlow.value = lease
        }
    }

    suspend fun prepare(): PrepareResult {
        // Acquiring under prepareLock keeps release() from clearing the lease midway; the second
        // check catches a release() that set the flag while acquireLease() ran.
        val lease = synchronized(prepareLock) {
            if (released.get()) {
                AppLog.warn("avatar-controller: prepare after release ignored")
                return PrepareResult.FAILED
            }
            val acquired = acquireLease()
            if (released.get()) {
                acquired.release()
                AppLog.warn("avatar-controller: released during prepare")
                return PrepareResult.FAILED
            }
            acquired
        }
        val result = try {
            // Waiting happens outside the lock so release() is not blocked by a slow prepare.
            lease.awaitReady()
        } catch (reason: Throwable) {
            // Rethrows if the caller was cancelled, so cancellation is not reported as a Failed
            // state.
            coroutineContext.ensureActive()
            AppLog.error(reason, "avatar-controller: prepare failed unexpectedly")
            errorFlow.value = StreamingEvent.Failed(reason.message)
            null
        }
        // A null result keeps the error set in the catch block; READY and any other result clear
        // the error.
        result?.let { value ->
            errorFlow.value = when (value) {
                PrepareResult.BUSY -> StreamingEvent.Failed("prepare_timeout")
                PrepareResult.FAILED -> StreamingEvent.Failed(failureMessage(lease))
                PrepareResult.TEARDOWN -> StreamingEvent.Failed("teardown_pending")
                else -> null
            }
        }

        // An exception counts as FAILED, so the next prepare() replaces this lease.
        val finalResult = result ?: PrepareResult.FAILED
        prepareResult = finalResult
        // Recomputed directly so the state already reflects the outcome when prepare() returns.
        refreshState()

        return finalResult
    }

    // Reads the recorded failure under the lifecycle lock.
    private fun failureMessage(lease: EngineLeaseImpl): String? {
        // Gives the cause's message, or its class simple name when the message is null, and null
        // unless the lifecycle is in ErrorResult.
        val leaseLifecycle = lease.lifecycle
        val lock = leaseLifecycle.stateLock
        lock.lock()
        try {
            val failure = leaseLifecycle.state
            return (failure as? LifecycleState.ErrorResult)?.cause
                ?.let { it.message ?: it::class.java.simpleName }
        } finally {
            lock.unlock()
        }
    }

    // An error wins; otherwise a mounted lease follows the engine state and an
    // unmounted one keeps the last frame projection with the overlay hidden.
    private fun refreshState() = synchronized(stateLock) {
        val mounted = leaseFlow.value?.stateFlow?.value ?: true

        val error = errorFlow.value
        // Example: engine Active, lease mounted and no error gives Streaming, which is remembered;
        // if the lease then reports unmounted, the same frames and mode are shown with isSpeaking
        // false, or Idle when nothing was remembered.
        val next = if (error != null) {
            error
        } else if (mounted) {
            toProjection(engine.state.value)
                .also { if (it is Streaming) lastProjection = it }
        } else {
            lastProjection?.let { previous ->
                Streaming(
                    frames = previous.frames,
                    mode = previous.mode,
                    isSpeaking = false,
                )
            } ?: StreamingEvent.Idle
        }
        stateFlow.value = next
    }

    /**
     * Read and written only inside refreshState() under stateLock.
     */
    private var lastProjection: Streaming? = null

    private fun toProjection(value: EngineState): StreamingEvent = when (value.status) {
        AvatarStatus.Initializing,
        AvatarStatus.Idle,
        -> StreamingEvent.Idle
        AvatarStatus.Ready,
        AvatarStatus.Active,
        -> Streaming(
            frames = engine.renderFrames,
            mode = value.mode,
            isSpeaking = value.showOverlay,
        )
        // The message may be null when none has been set.
        AvatarStatus.Teardown -> StreamingEvent.Failed(messageFlow.value)
    }

    /**
     * Returns SpeakIgnored with NoLease when no lease is held or the controller is released.
     */
    suspend fun speak(
        input: AvatarSpeechInput,
        sampleRateHz: Long,
        usage: SpeechAudioUsage,
        onAllChunksDecoded: (AudioStartEvent) -> Unit,
    ): SpeakResult = leaseOrNull("speak")?.speak(
        input = input,
        sampleRateHz = sampleRateHz,
        usage = usage,
        onAllChunksDecoded = onAllChunksDecoded,
    ) ?: SpeakIgnored(IgnoreReason.NoLease)

    fun start() {
        // Always starts the lease in AvatarMode.Idle.
        leaseOrNull("start")?.start(AvatarMode.Idle)
    }

    fun stop() {
        leaseOrNull("stop")?.stop()
    }

    /** Gives the lease back and stops following the engine; a released controller takes no new lease. */
    fun release() {
        // compareAndSet lets only the first call proceed; later calls return at once.
        if (!released.compareAndSet(false, true)) return
        synchronized(prepareLock) {
            leaseFlow.value?.release()
            leaseFlow.value = null
        }
        // The jobs are cancelled after the lease is cleared, so no further failure or state update
        // reaches a released lease.
        failureJob.cancel()
        projectionJob.cancel()
        leaseFollowJob.cancel()
    }
}
