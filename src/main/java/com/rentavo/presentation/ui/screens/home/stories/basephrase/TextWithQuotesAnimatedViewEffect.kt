/*
 * Calls setAlpha(1f) on the animatable when the StateHolder flag is true and does nothing
 * otherwise.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase

import unnamed.AlphaAnimatable
import unnamed.StateHolder

internal fun textWithQuotesAnimatedViewEffect(
  visible: StateHolder<Boolean>,
  animatable: AlphaAnimatable,
) {
  if (visible.value) {
    animatable.setAlpha(1f)
  }
}
