/*
 * Hides the stars view once Lottie progress equals exactly 1f, and invokes no end callback.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase

import com.airbnb.lottie.compose.LottieAnimationState
import androidx.compose.runtime.MutableState

internal fun basePhraseStarsLottieAnimationEffect(
  visible: MutableState<Boolean>,
  progress: LottieAnimationState,
) {
  if (progress.value == 1f) {
    visible.value = false
  }
}
