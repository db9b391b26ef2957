package com.rentavo.presentation.ui.screens.home.stories.basephrase

import com.airbnb.lottie.compose.b
import unnamed.MutableValue

internal fun basePhraseLottieAnimationEffect(
  visible: MutableValue<Boolean>,
  onAnimationEnd: () -> Unit,
  progress: b,
) {
  // Exact match on 1f only; below that, this call changes nothing.
  if (progress.value == 1f) {
    visible.value = false
    onAnimationEnd()
  }
}
