package com.rentavo.presentation.ui.screens.home.stories.dailyword

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Shows the middle part and then the last part, 450 ms apart, unless the animation is skipped
// or the reveal is not allowed yet.
internal suspend fun dailyWordSlideViewSequenceEffect(
  skipAnimation: Boolean,
  revealAllowed: MutableState<Boolean>,
  middleVisible: MutableState<Boolean>,
  lastVisible: MutableState<Boolean>,
) {
  // Checked once at entry; revealAllowed turning false later does not stop the sequence.
  if (skipAnimation || !revealAllowed.value) return
  delay(450.milliseconds)
  middleVisible.value = true
  // The last part appears 900 ms after entry.
  delay(450.milliseconds)
  lastVisible.value = true
}
