package com.rentavo.presentation.ui.composeviews.animationUtils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/** Marks the content as visible so that it fades in. */
fun initialFadeIn(visible: MutableState<Boolean>) {
  // Only ever sets true, so repeated calls change nothing.
  visible.value = true
}

/**
 * A progress from 0 to 1 over seven seconds, updated every 16 ms (the runProgress piece); it starts
 * when the caller enters the composition.
 */
@Composable
fun animateProgress(): State<Float> {
  val progress = remember { mutableFloatStateOf(0f) }
  LaunchedEffect(7000L) {
    val start = System.currentTimeMillis()
    while (true) {
      val fraction = (System.currentTimeMillis() - start) / 7000f
      progress.floatValue = fraction.coerceIn(0f, 1f)
      if (fraction >= 1f) break
      delay(16)
    }
  }
  return progress
}
