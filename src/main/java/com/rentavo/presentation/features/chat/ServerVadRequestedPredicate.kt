/*
 * True only for a ConnectedState with active false, so connected but active gives false.
 */
package com.rentavo.presentation.features.chat

import unnamed.ConnectedState
import unnamed.HandsFreeState

internal object ServerVadRequestedPredicate : Function2<HandsFreeState, Boolean, Boolean> {
  override fun invoke(state: HandsFreeState, active: Boolean): Boolean =
    state is ConnectedState && !active
}
