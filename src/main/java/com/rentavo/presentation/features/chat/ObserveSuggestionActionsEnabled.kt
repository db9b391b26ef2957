/*
 * Stores each Boolean value in the delegate's suggestionBlinkingFlow. A value that is not a
 * Boolean fails the cast.
 */
package com.rentavo.presentation.features.chat

class ObserveSuggestionActionsEnabled(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun invoke(value: Any?) {
    delegate.suggestionBlinkingFlow.value = value as Boolean
  }
}
