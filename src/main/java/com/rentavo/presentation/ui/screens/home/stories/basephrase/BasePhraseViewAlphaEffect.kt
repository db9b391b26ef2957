/*
 * Calls setAlpha(1f) on the animatable while visible is true; a false flag leaves the animatable
 * untouched.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase

import unnamed.AlphaAnimatable
import androidx.compose.runtime.MutableState

internal fun basePhraseViewAlphaEffect(
  visible: MutableState<Boolean>,
  animatable: AlphaAnimatable,
) {
  if (visible.value) {
    animatable.setAlpha(1f)
  }
}
