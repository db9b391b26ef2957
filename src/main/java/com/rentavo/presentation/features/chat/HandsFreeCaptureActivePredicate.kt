package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState

internal object HandsFreeCaptureActivePredicate :
  suspend (Boolean, Boolean, ServerTurnState) -> Boolean {
  /**
   * If either flag is false the result is false, whatever the server stage.
   */
  override suspend fun invoke(
    supported: Boolean,
    enabled: Boolean,
    stage: ServerTurnState,
  ): Boolean =
    supported &&
      enabled &&
      // Both the Listening and the Hearing server states count as active capture.
      (stage == ServerTurnState.Listening || stage == ServerTurnState.Hearing)
}
