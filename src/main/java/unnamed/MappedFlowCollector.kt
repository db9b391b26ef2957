/*
 * Wraps a downstream collector and replaces each upstream value. Mode 0 always emits the stored
 * source. Any other mode reads the value as a Boolean and emits source.messageId when it is true
 * and null when it is false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
  private val downstream: FlowCollector<Any?>,
  private val source: ActivePlay,
  private val mode: Byte
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (mode.toInt()) {
      0 ->
          downstream.emit(source)
      else -> {
        // In this mode a non-Boolean value throws ClassCastException, and a null value throws as
        // well.
        if (value as Boolean) {
          downstream.emit(source.messageId)
        } else {
          downstream.emit(null)
        }
      }
    }
  }
}
