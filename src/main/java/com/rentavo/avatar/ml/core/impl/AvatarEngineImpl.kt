package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.EngineState
import com.rentavo.avatar.ml.core.api.EngineStatus
import com.rentavo.avatar.ml.core.api.IgnoreReason
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeakIgnored
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLeaseImpl
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle
import com.rentavo.avatar.ml.core.impl.lifecycle.RealTimeTimer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import unnamed.AudioStartEvent
import unnamed.AvatarEvent
import unnamed.EngineHandle
import unnamed.StreamFrames
import unnamed.LeaseId
import unnamed.Logger
import unnamed.ModelHandles

/**
 * The ML avatar engine host: hands out leases, and through its [EngineLifecycle] builds one
 * engine while any lease holds it, publishes it, and drains it once the last lease is released.
 * [builder] builds the engine in the scope the lifecycle gives each build.
 */
class AvatarEngineImpl internal constructor(
    private val mainContext: CoroutineDispatcher,
    ioContext: CoroutineDispatcher,
    private val builder: suspend (CoroutineScope) -> EngineHandle,
) {
    /** What the lifecycle told the engine, oldest first; full at [EVENT_CAPACITY]. */
    val eventBuffer = ArrayBlockingQueue<AvatarEvent>(EVENT_CAPACITY)

    /** The mode a published engine starts in. */
    @Volatile
    var mode: AvatarMode = AvatarMode.Idle

    private val publishedFlow = MutableStateFlow<EngineHandle?>(null)

    /** The engine published for the leases, or null. */
    internal val published: EngineHandle? get() = publishedFlow.value

    private val stateFlow = MutableStateFlow(EngineState())

    /** The engine's status and mode, from the lifecycle's events and the utterances it says. */
    val state: StateFlow<EngineState> = stateFlow.asStateFlow()

    /** The published engine's frame producer failures. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val failures: Flow<ProducerFailure> = publishedFlow.flatMapLatest { it?.failures ?: emptyFlow() }

    /** The frames of the published engine; read while the state is Ready or Active. */
    val renderFrames: StreamFrames get() = checkNotNull(published) { "avatar-engine: no engine published" }.frames

    private val nextLeaseId = AtomicLong()

    private val leaseScope = CoroutineScope(SupervisorJob() + mainContext)

    internal val engineLifecycle =
        EngineLifecycle(mainContext, ioContext, TimeSource.Monotonic, RealTimeTimer, { processImportance() }, this)

    internal fun acquireLease(): EngineLeaseImpl {
        val id = nextLeaseId.incrementAndGet()
        engineLifecycle.withState { acquire(id) }
        return EngineLeaseImpl(
            id,
            engineLifecycle,
            ModelHandles(lazyOf(this), engineLifecycle),
            leaseScope,
            mainContext,
        ) { key: LeaseId -> engineLifecycle.prepareFlows.remove(key) }
    }

    internal suspend fun build(scope: CoroutineScope): EngineHandle = builder(scope)

    internal fun attach(handle: EngineHandle, mode: AvatarMode) {
        this.mode = mode
        publishedFlow.value = handle
    }

    internal fun unpublish() {
        publishedFlow.value = null
    }

    /** The mode leases start the engine in; a published engine starts showing it at once. */
    internal fun start(mode: AvatarMode) {
        this.mode = mode
        published?.start(mode)
        stateFlow.update { it.copy(mode = mode) }
    }

    internal fun stop() {
        published?.stop()
    }

    /** Says [input] on the published engine; the state is Active while it speaks. */
    internal suspend fun speak(
        input: PreparedAudio,
        sampleRateHz: Long,
        usage: SpeechAudioUsage,
        onAudioStart: (AudioStartEvent) -> Unit,
    ): SpeakResult {
        val handle = published ?: return SpeakIgnored(IgnoreReason.NotReady)
        stateFlow.update { it.copy(status = EngineStatus.Active, mode = AvatarMode.Talking) }
        try {
            return handle.speak(input, sampleRateHz, usage, onAudioStart)
        } finally {
            // Back to Ready only while the engine that spoke is still the published one.
            if (published === handle) stateFlow.update { it.copy(status = EngineStatus.Ready, mode = mode) }
        }
    }

    /** Stops the build's work still running in [owner], then closes the engine. */
    internal suspend fun drain(handle: EngineHandle, owner: Job?) {
        owner?.cancelAndJoin()
        handle.close()
    }

    fun onLeaseReleased(id: Long) {
        Logger.d("avatar-engine: lease %d released", id)
    }

    /** An event that does not fit the buffer is dropped and logged. */
    internal fun offer(event: AvatarEvent) {
        when (event) {
            is AvatarEvent.Building -> stateFlow.update { it.copy(status = EngineStatus.Initializing) }
            is AvatarEvent.Published -> stateFlow.update { it.copy(status = EngineStatus.Ready, mode = event.mode) }
            is AvatarEvent.Idle -> stateFlow.update { it.copy(status = EngineStatus.Idle) }
            is AvatarEvent.Failed, is AvatarEvent.FailedUnowned -> stateFlow.update { it.copy(status = EngineStatus.Teardown) }
            else -> Unit
        }
        if (!eventBuffer.offer(event)) {
            Logger.warn("avatar-engine: event dropped, buffer full: %s", event)
        }
    }

    private companion object {
        const val EVENT_CAPACITY = 64
    }
}
