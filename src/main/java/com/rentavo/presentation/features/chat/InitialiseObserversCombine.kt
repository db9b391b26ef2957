/*
 * Handles each new chat item list: during an active video call it posts one micro-win animation
 * event, then prunes item-keyed state to ids still in the list. Turn state is read once at entry.
 * Animation blocking is lifted afterwards when either flag argument is true.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatMicroWinInfo
import kotlinx.coroutines.flow.update
import unnamed.ChatItem
import unnamed.ChatMessageResponse
import unnamed.MicroWinAnim
import unnamed.ShowMicroWinEvent

internal class InitialiseObserversCombine(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(
        t: List<ChatItem>,
        firstCondition: Boolean,
        secondCondition: Boolean,
    ) {
        val state = viewModel.turnState.state.value
        if (state.isVideoCallActive) {
            // Messages are checked in list order, and the lazy sequence stops at the first flagged
            // message that holds a DailyWord micro-win; flagged messages without one are passed
            // over, so at most one event is posted with progress starting at 0.
            val microWinAnim: MicroWinAnim? =
                t
                    .asSequence()
                    .filterIsInstance<ChatMessageResponse>()
                    .firstNotNullOfOrNull { message ->
                        if (!message.showMicroWinAnimation) return@firstNotNullOfOrNull null
                        val info =
                            message.microWins.firstOrNull { it.type == ChatMicroWinInfo.Type.DailyWord }
                        val anim =
                            info?.let {
                                MicroWinAnim(
                                    messageLocalId = message.localId,
                                    microWin = info,
                                    progress = 0f,
                                )
                            }
                        anim
                    }
            if (microWinAnim != null) {
                viewModel.postEvent(ShowMicroWinEvent(microWinAnim))
            }
        }

        // Drop state kept for items that are no longer in the list.
        val newIds = t.map { it.id }.toSet()
        // Pending entries are pairs matched only by their first component, so every pair for a
        // removed id is dropped.
        viewModel.pendingChallengeIds.update { current ->
            current.filter { (id, _) -> id in newIds }.toSet()
        }
        viewModel.microWin.challengeItems.removeIf { it.id !in newIds }
        viewModel.mainDelegate.chatLifecycleHelper.shownMicroWins
            .removeIf { it.first !in newIds }
        if (firstCondition || secondCondition) {
            viewModel.dependencies.animationHandler.setBlocking(false)
        }
    }
}
