package com.rentavo.avatar.integration.core.impl.selection

import com.rentavo.avatar.integration.core.api.AvatarSurface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.ActivityManagerProvider
import unnamed.Breadcrumb
import unnamed.ChatConfig
import unnamed.Clock
import unnamed.Logger
import unnamed.Preconditions2

/**
 * In-flight counter plus the process-level ML tag window.
 *
 * The first [begin] opens a window and writes `openWindow`; [end] writes `closeWindow` when the last in-flight work
 * finishes. The counter and the tag calls run under one mutex.
 */
class MlPrepareInFlight(
    private val tagStore: MlAvatarFallbackStoreImpl,
    private val processIdSource: ActivityManagerProvider,
    private val clock: Clock,
    private val scope: ChatConfig,
    private val idGenerator: Preconditions2,
) {
    private val inFlightCount = AtomicInteger(0)
    private val mutex = Mutex()
    val windowIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The id of the most recently opened ML tag window, or null when none has been opened yet. */
    var currentWindowId: String? = null
        private set

    /**
     * Counts one more piece of in-flight ML work and runs [block] right after counting. The first concurrent caller
     * opens a new tag window.
     */
    suspend fun begin(modelSetId: String, surface: AvatarSurface, block: () -> Unit) {
        // The mutex is not reentrant, so [block] must not call back into this class.
        mutex.lock()
        try {
            // Only the step from 0 to 1 opens a window; later concurrent callers share it.
            val isFirst = inFlightCount.incrementAndGet() == 1
            // Runs before any tag call, so the caller knows it was counted even if a later step
            // throws.
            block.invoke()
            if (!isFirst) return

            val windowId = idGenerator.invoke()
            windowIds.add(windowId)
            // Set before tagging, so end still closes this window when tagWindow fails.
            currentWindowId = windowId
            val tagResult = try {
                withContext(scope.io) { tagStore.tagWindow(windowId) }
                Result.success(Unit)
            } catch (t: Throwable) {
                // Cancellation of this coroutine is rethrown instead of being treated as a tag failure.
                coroutineContext.ensureActive()
                Result.failure(t)
            }
            // A failed tag is only logged; the breadcrumb is still written.
            tagResult.exceptionOrNull()?.let { Logger.warn(it, "ML prepare window tag failed, windowId=$windowId") }
            val breadcrumb = Breadcrumb(
                modelSetId = modelSetId,
                windowId = windowId,
                pid = processIdSource.invoke(),
                startedAtMs = clock.nowMs(),
                surface = surface.kind,
            )
            tagStore.openWindow(breadcrumb)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Decrements the in-flight count; when this was the last in-flight work, closes the [currentWindowId] tag window.
     */
    suspend fun end() {
        mutex.lock()
        try {
            // Read before the decrement: 1 means this call ends the last work.
            if (inFlightCount.get() == 1) {
                currentWindowId?.let { tagStore.closeWindow(it) }
            }
        } finally {
            // In finally, so a throwing closeWindow still releases the count.
            inFlightCount.decrementAndGet()
            mutex.unlock()
        }
    }

    /**
     * Runs [onIdle] and returns its result when no ML work is in flight; otherwise runs [action] and returns null.
     * The check and the chosen branch run under the mutex.
     */
    suspend fun <T> whenIdle(action: () -> Unit, onIdle: suspend () -> T): T? {
        mutex.lock()
        return try {
            if (inFlightCount.get() > 0) {
                action.invoke()
                null
            } else {
                // Runs under the mutex, so no begin can start until onIdle returns.
                onIdle.invoke()
            }
        } finally {
            mutex.unlock()
        }
    }
}
