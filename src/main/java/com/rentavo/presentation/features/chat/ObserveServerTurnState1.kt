package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.api.ServerTurnState
import kotlin.jvm.internal.Ref

/**
 * Reacts to server turn state changes. On [ServerTurnState.Idle] the reply panel is hidden and the
 * ready state is set; leaving [ServerTurnState.Hearing] also stops the audio session.
 */
internal class ObserveServerTurnState1(
    private val viewModel: ChatViewModel,
    private val previous: Ref.ObjectRef<ServerTurnState?>,
) {
    suspend operator fun invoke(turnState: ServerTurnState) {
        with(viewModel) {
            when (turnState) {
                ServerTurnState.userTalking, ServerTurnState.AITalking, ServerTurnState.AILoading -> {}

                ServerTurnState.Idle -> {
                    mainDelegate.hideReplyPanel()
                    dependencies.readyState.set(true)
                    // Stops audio only on a Hearing to Idle transition, not on every Idle.
                    if (previous.element == ServerTurnState.Hearing) {
                        audioSession.stop()
                        chatRepository.onHearingEnded()
                    }
                }
                ServerTurnState.Hearing -> {}
            }
            // Updated for every state, including no-op ones, so previous is always the immediate
            // predecessor.
            previous.element = turnState
        }
    }
}
