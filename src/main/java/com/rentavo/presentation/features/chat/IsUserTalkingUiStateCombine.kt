/*
 * Decides whether the user counts as talking from the mic flag, server turn state and audio focus.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState

internal class IsUserTalkingUiStateCombine {
    suspend operator fun invoke(
        micActive: Boolean,
        serverState: ServerTurnState,
        audioInFocus: Boolean,
    ): Boolean {
        // Mic input counts only while the server turn is Off; server Hearing without audio focus
        // counts too.
        val micTalking = micActive && serverState == ServerTurnState.Off
        val serverHearing = serverState == ServerTurnState.Hearing && !audioInFocus
        return micTalking || serverHearing
    }
}
