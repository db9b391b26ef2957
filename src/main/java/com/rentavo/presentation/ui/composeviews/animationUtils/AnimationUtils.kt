package com.rentavo.presentation.ui.composeviews.animationUtils

import androidx.compose.runtime.MutableState

/** Marks the content as visible so that it fades in. */
fun initialFadeIn(visible: MutableState<Boolean>) {
  // Only ever sets true, so repeated calls change nothing.
  visible.value = true
}
