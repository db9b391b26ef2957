/*
 * Hides the view and calls onAnimationEnd when the Lottie progress reaches exactly 1f.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase

import com.airbnb.lottie.compose.LottieAnimationState
import androidx.compose.runtime.MutableState

internal fun basePhraseLottieAnimationEffect(
  visible: MutableState<Boolean>,
  onAnimationEnd: () -> Unit,
  progress: LottieAnimationState,
) {
  // Any lower progress, such as 0.99f, leaves everything unchanged.
  if (progress.value == 1f) {
    visible.value = false
    onAnimationEnd()
  }
}
