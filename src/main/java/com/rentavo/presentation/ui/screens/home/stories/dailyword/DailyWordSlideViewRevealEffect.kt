/*
 * With immediate true, sets all four visibility flags to true at once; otherwise calls only
 * onComplete and leaves the flags as they are.
 */
package com.rentavo.presentation.ui.screens.home.stories.dailyword

import androidx.compose.runtime.MutableState

internal fun dailyWordSlideViewRevealEffect(
  immediate: Boolean,
  onComplete: () -> Unit,
  firstVisible: MutableState<Boolean>,
  secondVisible: MutableState<Boolean>,
  thirdVisible: MutableState<Boolean>,
  fourthVisible: MutableState<Boolean>,
) {
  // The branches exclude each other, so onComplete never runs when immediate is true.
  if (immediate) {
    firstVisible.value = true
    secondVisible.value = true
    thirdVisible.value = true
    fourthVisible.value = true
  } else {
    onComplete()
  }
}
