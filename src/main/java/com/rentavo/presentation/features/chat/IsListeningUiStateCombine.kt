/*
 * Reports listening when the command flag is set, or when audio is out of focus and the server is
 * Listening or Hearing; Hearing with focus and no command gives false.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState

internal class IsListeningUiStateCombine {
    suspend operator fun invoke(
        command: Boolean,
        state: ServerTurnState,
        audioInFocus: Boolean,
    ): Boolean =
        command ||
            (
                !audioInFocus &&
                    (state == ServerTurnState.Listening || state == ServerTurnState.Hearing)
            )
}
