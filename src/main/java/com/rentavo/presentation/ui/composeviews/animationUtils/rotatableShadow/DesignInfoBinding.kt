package com.rentavo.presentation.ui.composeviews.animationUtils.rotatableShadow

import androidx.constraintlayout.compose.b
import unnamed.ConstrainScope
import unnamed.DesignInfoSemantics

/** A lambda block that passes a `b` instance as the design info provider. */
class DesignInfoBinding(private val scope: b) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    // Each call passes the scope received at construction, not a new one.
    DesignInfoSemantics.setDesignInfoProvider(p1, scope)
  }
}
