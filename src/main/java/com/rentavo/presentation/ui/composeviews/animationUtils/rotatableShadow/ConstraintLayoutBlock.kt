package com.rentavo.presentation.ui.composeviews.animationUtils.rotatableShadow

import androidx.constraintlayout.compose.b
import unnamed.ConstraintScope

/** A lambda block that lays out the children through [scope]. */
class ConstraintLayoutBlock(
  private val scope: b,
  private val helpers: List<*>,
  private val ids: LinkedHashMap<*, *>,
) : (ConstraintScope) -> Unit {
  override fun invoke(p1: ConstraintScope) {
    // Each call forwards its scope with the helpers and ids given at construction.
    scope.e(p1, helpers, ids)
  }
}
