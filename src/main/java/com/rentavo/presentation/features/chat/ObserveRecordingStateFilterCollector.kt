/*
 * Forwards each value to the wrapped SwitchingFlowCollector as it is, without filtering or
 * changing it.
 */
package com.rentavo.presentation.features.chat

import unnamed.SwitchingFlowCollector

class ObserveRecordingStateFilterCollector(
  private val collector: SwitchingFlowCollector,
) {
  suspend fun emit(value: Any?) {
    return collector.emit(value)
  }
}
