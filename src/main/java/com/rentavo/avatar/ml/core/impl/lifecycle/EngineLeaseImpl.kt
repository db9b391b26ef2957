/*
 * Represents one lease on a shared avatar engine. It forwards start, stop and speak to the engine
 * held in handles, and it works with EngineLifecycle for readiness and release. At construction it
 * fetches or creates the per-lease readiness flow in the lifecycle's state. Readiness is decided
 * under the state lock and, when acquired, resolved after the lock is released. Release runs at
 * most once. Both awaitReady and release first check that the calling thread does not already hold
 * the state lock.
 */
package com.rentavo.avatar.ml.core.impl.lifecycle

import android.os.Looper
import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Acquired
import unnamed.AudioStartEvent
import unnamed.LeaseId
import unnamed.Logger
import unnamed.ModelHandles
import unnamed.PrepareOutcome

internal class EngineLeaseImpl(
    private val id: Long,
    private val registry: EngineLifecycle,
    private val handles: ModelHandles,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val onDispose: (LeaseId) -> Unit,
) {
    /**
     * computeIfAbsent makes every lease built with the same id share one flow, which starts at
     * null.
     */
    @Suppress("RedundantNullableReturnType")
    private val readyFlow: StateFlow<PrepareResult?> = registry.withState {
        prepareFlows.computeIfAbsent(LeaseId(id)) { MutableStateFlow(null) }.asStateFlow()
    }

    private val released = AtomicBoolean(false)

    /** The lifecycle this lease is held in. */
    internal val lifecycle: EngineLifecycle get() = registry

    /** Whether this lease is mounted on the engine: false once the lifecycle detached it. */
    internal val stateFlow: StateFlow<Boolean> =
        registry.withState { registry[LeaseId(id)] ?: MutableStateFlow(false) }

    internal fun start(mode: AvatarMode) = handles.engine.value.start(mode)

    internal fun stop() = handles.engine.value.stop()

    internal suspend fun speak(
        input: PreparedAudio,
        sampleRateHz: Long,
        usage: SpeechAudioUsage,
        onAllChunksDecoded: (AudioStartEvent) -> Unit,
    ): SpeakResult = handles.engine.value.speak(input, sampleRateHz, usage, onAllChunksDecoded)

    /** A failed frame producer stops what the engine shows and says. */
    internal fun onProducerFailure(cause: Throwable) {
        // Logs first, then stops the engine for every lease that shares it.
        Logger.e(cause, "avatar-engine: frame producer failed under lease %d", id)
        handles.engine.value.stop()
    }

    internal suspend fun awaitReady(): PrepareResult? {
        // check throws IllegalStateException if this thread already holds the state lock.
        check(!registry.stateLock.isHeldByCurrentThread)
        // A PrepareOutcome already carries the result; an Acquired decision is resolved by the
        // suspending resolve call outside the state lock.
        val decision = registry.withState { prepare(id) }
        val result = when (decision) {
            is PrepareOutcome -> decision.result
            is Acquired -> registry.resolve(id, decision)
        }
        // A JOINED result hands this lease's id to onDispose before returning.
        if (result == PrepareResult.JOINED) onDispose(LeaseId(id))
        return result
    }

    internal fun assertOnMainThread() {
        // Only logs when off the main looper; the caller keeps running.
        if (!Looper.getMainLooper().isCurrentThread) {
            Logger.e(
                IllegalStateException("called on ${Thread.currentThread().name}"),
                "avatar-engine: lease mutator off the control thread",
            )
        }
    }

    internal fun release() {
        // The flag makes repeat calls no-ops, so the engine and the lifecycle each hear of this
        // release once.
        if (released.compareAndSet(false, true)) {
            handles.engine.value.onLeaseReleased(id)
            // Release goes through the registry held in handles, not the constructor's registry.
            val owner = handles.registry
            check(!owner.stateLock.isHeldByCurrentThread)
            owner.withState { release(id) }
        }
    }
}
