/*
 * Invoked with no arguments, it flips the shared disabled-filter Boolean on every call.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState

internal class DisabledFilterToggle(
  private val disabledFilterState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    disabledFilterState.value = !disabledFilterState.value
  }
}
