/*
 * True only when the server state is Hearing and audio is not in focus.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState

internal class IsServerSpeechUiStateCombine {
    suspend operator fun invoke(
        state: ServerTurnState,
        audioInFocus: Boolean,
    ): Boolean = state == ServerTurnState.Hearing && !audioInFocus
}
