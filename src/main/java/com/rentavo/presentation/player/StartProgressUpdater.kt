/*
 * Polls the position every AUDIO_SIGNAL_POLL_INTERVAL ms and reports each reading; with a null
 * durationLimit it runs until cancelled.
 */
package com.rentavo.presentation.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun PlaybackManager.startProgressUpdater() = coroutineScope {
    while (isActive) {
        val elapsed = currentPositionMillis()
        onProgresUpdate(elapsed)

        // Stop polling once the configured limit has been reached
        durationLimit?.let { limit ->
            if (elapsed >= limit) {
                // With a limit of 5000, a reading of 5003 triggers completion once, and the return
                // then ends the loop.
                withContext(Dispatchers.Main.immediate) { onProgressCompleted() }
                return@coroutineScope
            }
        }
        delay(AUDIO_SIGNAL_POLL_INTERVAL)
    }
}
