/*
 * Invoked with no arguments, it flips the shared enabled-filter Boolean on every call.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState

internal class EnabledFilterToggle(
  private val enabledFilterState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    enabledFilterState.value = !enabledFilterState.value
  }
}
