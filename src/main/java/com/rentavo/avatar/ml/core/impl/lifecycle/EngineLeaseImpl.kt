package com.rentavo.avatar.ml.core.impl.lifecycle

import android.os.Looper
import com.rentavo.avatar.ml.core.api.PrepareResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BuildRequest
import unnamed.ControlDispatcher
import unnamed.EngineScope
import unnamed.LeaseKey
import unnamed.Logger
import unnamed.ModelHandles
import unnamed.PrepareResultHolder

internal class EngineLeaseImpl(
    private val id: Long,
    private val registry: EngineLifecycle,
    private val handles: ModelHandles,
    private val scope: EngineScope,
    private val mainDispatcher: ControlDispatcher,
    private val onDispose: (LeaseKey) -> Unit,
) {
    @Suppress("RedundantNullableReturnType")
    private val readyFlow: StateFlow<PrepareResult?> = registry.withState {
        // Leases with the same id share one flow, created on first use under the state lock.
        prepareFlows.computeIfAbsent(LeaseKey(id)) { MutableStateFlow(null) }.asStateFlow()
    }

    private val released = AtomicBoolean(false)

    internal suspend fun awaitReady(): PrepareResult? {
        // Throws if the state lock is held here; resolve runs only after withState returns.
        check(!registry.stateLock.isHeldByCurrentThread)
        val decision = registry.withState { id.prepare() }
        val result = when (decision) {
            is PrepareResultHolder -> decision.result
            is BuildRequest -> registry.resolve(id, decision)
        }
        // A JOINED result disposes this lease's key at once.
        if (result == PrepareResult.JOINED) onDispose(LeaseKey(id))
        return result
    }

    internal fun assertOnMainThread() {
        // Logs instead of throwing, so an off-thread call still proceeds.
        if (!Looper.getMainLooper().isCurrentThread) {
            Logger.safeRelease.e(
                IllegalStateException("called on ${Thread.currentThread().name}"),
                "avatar-engine: lease mutator off the control thread",
            )
        }
    }

    internal fun release() {
        // Only the first call takes effect; repeat calls do nothing.
        if (released.compareAndSet(false, true)) {
            // The engine is told before the registry state changes.
            handles.engine.value.onLeaseReleased(id)
            val owner = handles.registry
            check(!owner.stateLock.isHeldByCurrentThread)
            owner.withState { id.release() }
        }
    }
}
