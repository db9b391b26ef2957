/*
 * Suspending helpers that bridge PlaybackManager's callbacks into coroutines. playAudio suspends
 * until the manager's onComplete callback resumes it. startProgressUpdater reads the player
 * position on the main thread about every 10 ms and reports it through onProgress. It stops when
 * the scope is cancelled or a stop position is reached.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import audio.PlaybackCancelHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import playback.ResumeCallback

internal suspend fun PlaybackManager.playAudio(
  volume: Float,
  url: String,
) {
  // Volume and onComplete are set before play, so a completion that fires early still reaches
  // cont.
  suspendCancellableCoroutine<Unit> { cont ->
    setVolume(volume)
    onComplete = ResumeCallback(cont, 0)
    play(url)
    cont.invokeOnCancellation(PlaybackCancelHandler(this, 1))
  }
}

internal suspend fun CoroutineScope.startProgressUpdater(
  manager: PlaybackManager,
  stopAtMillis: Long?,
) {
  // Reports 0 when the manager has no player.
  fun getCurrentPositionMillis(): Long = manager.player?.currentPosition() ?: 0L

  if (!isActive) return
  var currentMillis = withContext(Dispatchers.Main.immediate) { getCurrentPositionMillis() }

  while (true) {
    manager.onProgress(currentMillis)

    // A null stop loops until cancellation; with stop 5000 and position 5003, 5003 is reported,
    // updateProgress runs, and the loop ends.
    if (stopAtMillis != null && currentMillis >= stopAtMillis) {
      withContext(Dispatchers.Main.immediate) {
        manager.updateProgress()
      }
      break
    }

    // delay is also a cancellation point between polls.
    delay(10)

    if (!isActive) return
    currentMillis = withContext(Dispatchers.Main.immediate) {
      getCurrentPositionMillis()
    }
  }
}
