/*
 * Invoked with no arguments, it flips the shared default-filter Boolean on every call.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState

internal class DefaultFilterToggle(
  private val defaultFilterState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    defaultFilterState.value = !defaultFilterState.value
  }
}
