package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.api.AvatarMode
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
import unnamed.AvatarEvent
import unnamed.EngineHandle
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

    /** The engine published for the leases, or null. */
    @Volatile
    var published: EngineHandle? = null
        private set

    private val nextLeaseId = AtomicLong()

    private val leaseScope = CoroutineScope(SupervisorJob() + mainContext)

    internal val engineLifecycle =
        EngineLifecycle(mainContext, ioContext, TimeSource.Monotonic, RealTimeTimer, { lifecycle() }, this)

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
        published = handle
    }

    internal fun unpublish() {
        published = null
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
        if (!eventBuffer.offer(event)) {
            Logger.warn("avatar-engine: event dropped, buffer full: %s", event)
        }
    }

    private companion object {
        const val EVENT_CAPACITY = 64
    }
}
