package com.rentavo.avatar.visemes.ui

import unnamed.EventFlow
import unnamed.StateHolder
import unnamed.SwitchCollector

/**
 * Returns only when flow.collect returns, using one SwitchCollector throughout.
 */
suspend fun collectVisemeState(flow: EventFlow, state: StateHolder) {
    flow.collect(SwitchCollector(state, 3))
}
