package com.rentavo.presentation.ui.screens.home.stories.dailyword

import com.airbnb.lottie.compose.b
import unnamed.MutableValue

internal fun dailyWordIntroAnimationSlotEffect(
  visible: MutableValue<Boolean>,
  progress: b,
  onAnimationEnd: () -> Unit,
  shown: MutableValue<Boolean>,
) {
  // From 0.5f on, shown makes onAnimationEnd fire once, at halfway.
  if (progress.value >= 0.5f) {
    if (!shown.value) {
      shown.value = true
      onAnimationEnd()
    }
  }
  if (progress.value >= 1f) {
    visible.value = false
  }
}
