/*
 * Updates the given progress from a fraction of elapsed time over 7000 on each pass, waiting 16 ms
 * between passes.
 */
package com.rentavo.presentation.ui.composeviews.animationUtils

import kotlinx.coroutines.delay
import unnamed.AlphaAnimatable
import unnamed.Duration
import unnamed.FloatMath
import unnamed.TimeClock
import unnamed.TimeMarks

/** Runs animation of the given `progress` for 7 seconds. */
suspend fun runProgress(progress: AlphaAnimatable) {
  val startTime = TimeClock.now()
  while (true) {
    val timePassed = TimeMarks.elapsedSince(startTime)
    val progressPercent = Duration.h(timePassed) / 7000.0f
    progress.update(FloatMath.b(progressPercent, 0.0f, 1.0f))
    // Checked after the update, so the final fraction still reaches progress before returning.
    if (progressPercent >= 1.0f) return
    delay(16)
  }
}
