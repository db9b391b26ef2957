/*
 * Passes each value straight to the wrapped SwitchingFlowCollector and adds no logic of its own.
 */
package com.rentavo.presentation.features.chat

import unnamed.SwitchingFlowCollector

class ObserveSuggestedReplyFeatureEnabledCollector(
  private val collector: SwitchingFlowCollector,
) {
  suspend fun emit(value: Any?) {
    return collector.emit(value)
  }
}
