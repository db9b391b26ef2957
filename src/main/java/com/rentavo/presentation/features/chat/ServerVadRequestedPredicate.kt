package com.rentavo.presentation.features.chat

import unnamed.ConnectedState
import unnamed.HandsFreeModeState

internal object ServerVadRequestedPredicate : Function2<HandsFreeModeState, Boolean, Boolean> {
  /**
   * True only when connected and hands-free is not active.
   */
  override fun invoke(state: HandsFreeModeState, active: Boolean): Boolean =
    state is ConnectedState && !active
}
