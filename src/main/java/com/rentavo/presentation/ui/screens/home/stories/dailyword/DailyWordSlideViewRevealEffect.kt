package com.rentavo.presentation.ui.screens.home.stories.dailyword

import unnamed.MutableValue

internal fun dailyWordSlideViewRevealEffect(
  immediate: Boolean,
  onComplete: () -> Unit,
  firstVisible: MutableValue<Boolean>,
  secondVisible: MutableValue<Boolean>,
  thirdVisible: MutableValue<Boolean>,
  fourthVisible: MutableValue<Boolean>,
) {
  // Immediate shows all four and never calls onComplete; otherwise only onComplete runs.
  if (immediate) {
    firstVisible.value = true
    secondVisible.value = true
    thirdVisible.value = true
    fourthVisible.value = true
  } else {
    onComplete()
  }
}
