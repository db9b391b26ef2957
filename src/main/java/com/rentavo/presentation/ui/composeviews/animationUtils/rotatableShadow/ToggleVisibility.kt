package com.rentavo.presentation.ui.composeviews.animationUtils.rotatableShadow

import androidx.constraintlayout.compose.a
import unnamed.MutableState

/** A lambda block that toggles a boolean flag and sets the `d` flag of [measurer]. */
class ToggleVisibility(
  private val visible: MutableState<Boolean>,
  private val measurer: a,
) : () -> Unit {
  override fun invoke() {
    // Flips the flag on each call, so two calls restore it.
    visible.value = !visible.value
    measurer.d = true
  }
}
