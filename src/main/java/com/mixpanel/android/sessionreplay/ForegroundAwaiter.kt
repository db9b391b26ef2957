/*
 * Lets initialization wait for the app to be in the foreground. On the main dispatcher it reads
 * the process lifecycle and returns at once when the state is at least STARTED. Otherwise it
 * suspends with an observer registered on that lifecycle. If the wait is cancelled,
 * cancelWaitForForeground removes that observer.
 */
package com.mixpanel.android.sessionreplay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.mixpanel.android.sessionreplay.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.e
import unnamed.pj5

internal object ForegroundAwaiter {

    suspend fun waitForForeground() {
        withContext(Dispatchers.Main) {
            val currentState = ProcessLifecycleOwner.get().lifecycle.currentState
            // RESUMED also compares at or above STARTED, so either state skips the wait.
            if (currentState >= Lifecycle.State.STARTED) {
                pj5.a(LogLevel.INFO, "App already in foreground, continuing initialization immediately")
                return@withContext
            }

            pj5.a(LogLevel.INFO, "Waiting for app to enter foreground before continuing initialization")

            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = e(continuation, 1)
                ProcessLifecycleOwner.get().lifecycle.addObserver(listener)
                continuation.invokeOnCancellation {
                    // The cancellation handler can run on whichever thread cancels, so removal is
                    // relaunched on Main, where lifecycle observers must be changed.
                    CoroutineScope(Dispatchers.Main).launch {
                        cancelWaitForForeground(listener)
                    }
                }
            }
        }
    }
}

private fun cancelWaitForForeground(
    listener: e
) {
    pj5.a(LogLevel.INFO, "Initialization cancelled before app entered foreground")
    ProcessLifecycleOwner.get().lifecycle.removeObserver(listener)
}
