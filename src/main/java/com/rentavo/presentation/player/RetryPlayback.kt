/*
 * Waits 300 ms, then reloads the signal without auto-starting.
 */
package com.rentavo.presentation.player

import kotlinx.coroutines.delay

suspend fun PlaybackManager.retryPlayback(signal: String) {
    delay(300L)
    play(signal, false)
}
