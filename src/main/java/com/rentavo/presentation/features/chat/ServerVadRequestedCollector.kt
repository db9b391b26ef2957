/*
 * Emits whether server VAD is requested by combining the UI connection state with the
 * hands-free-active flow, recomputed whenever either one changes.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class ServerVadRequestedCollector(private val policy: CapturePolicyImpl) :
  suspend (FlowCollector<Boolean>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Boolean>) =
    with(policy.vadState) {
      // Nothing is emitted to the collector until this returns.
      awaitSettled()
      collector.emitAll(
        uiState
          .map { it.connectionState }
          .combine(handsFreeActiveFlow, ServerVadRequestedPredicate::invoke)
      )
    }
}
