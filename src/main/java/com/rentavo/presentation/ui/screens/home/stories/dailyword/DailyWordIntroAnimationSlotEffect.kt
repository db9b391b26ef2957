/*
 * Calls onAnimationEnd at half progress and hides the view at full progress.
 */
package com.rentavo.presentation.ui.screens.home.stories.dailyword

import com.airbnb.lottie.compose.LottieAnimationState
import androidx.compose.runtime.MutableState

internal fun dailyWordIntroAnimationSlotEffect(
  visible: MutableState<Boolean>,
  progress: LottieAnimationState,
  onAnimationEnd: () -> Unit,
  shown: MutableState<Boolean>,
) {
  if (progress.value >= 0.5f) {
    // shown stays true after the first call, so later calls at 0.6f or 1f skip the callback.
    if (!shown.value) {
      shown.value = true
      onAnimationEnd()
    }
  }
  if (progress.value >= 1f) {
    visible.value = false
  }
}
