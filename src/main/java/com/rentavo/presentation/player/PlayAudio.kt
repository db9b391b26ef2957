/*
 * Sets the speed, installs a completion callback that wraps the previous one, and starts playback;
 * the wrapper resumes the caller only after the previous callback has run.
 */
package com.rentavo.presentation.player

import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Suspends until the completion callback fires for the started playback
suspend fun PlaybackManager.playAudio(speed: Float, signal: String, shouldStartPlayback: Boolean) =
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val prevPlayBackCallback = playbackCompletionCallback
            attachSpeed(speed)
            // Callers already holding a callback still get notified, because the chained call runs
            // before resuming.
            playbackCompletionCallback = { result ->
                prevPlayBackCallback(result)
                continuation.resume(Unit)
            }
            play(signal, shouldStartPlayback)

            // Cancelling terminates playback and puts the earlier callback back, so later
            // completions skip this continuation.
            continuation.invokeOnCancellation {
                onPlaybackTerminate()
                playbackCompletionCallback = prevPlayBackCallback
            }
        }
    }
