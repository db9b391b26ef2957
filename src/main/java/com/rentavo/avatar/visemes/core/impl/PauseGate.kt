package com.rentavo.avatar.visemes.core.impl

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Provides a controllable gate for pausing and resuming loops.
 *
 * Use this class in long-running processes by calling [awaitIfPaused]
 * at checkpoints where the loop should respect pause state.
 */
class PauseGate  {

    /**
     * Suspends current coroutine if pause is active, no-op if not paused.
     * Checks state and blocks on [resumeSignal] if needed.
     */
    suspend fun awaitIfPaused() {
        // Re-checks the pause flag after every wake-up in case it was set again.
        while (paused.get()) resumeSignal.get().await()
    }

    internal val paused = AtomicBoolean(false)
    /**
     * Starts completed so an await while not paused returns immediately.
     */
    internal val resumeSignal = AtomicReference(CompletableDeferred<Unit>().apply { complete(Unit) })

}
