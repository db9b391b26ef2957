/*
 * Forwards each value unchanged to the wrapped ChatStateCollector and does no mapping itself.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChatStateCollector

internal class ObserveSuggestedReplyMapCollector(
  private val collector: ChatStateCollector,
) {
  suspend fun emit(value: Any?) {
    return collector.emit(value)
  }
}
