package com.rentavo.presentation.ui.screens.home.stories.basephrase

import com.airbnb.lottie.compose.b
import unnamed.MutableValue

internal fun basePhraseStarsLottieAnimationEffect(
  visible: MutableValue<Boolean>,
  progress: b,
) {
  // Only hides; unlike the base phrase effect, no end callback fires.
  if (progress.value == 1f) {
    visible.value = false
  }
}
