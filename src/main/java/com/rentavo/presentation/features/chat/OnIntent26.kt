/*
 * Keeps one visible micro-win in microWinQueue.current, a FIFO of waiting ones in queue, and a set
 * of finished challenge identities. All three live on the view model and are changed in place, so
 * they persist between calls. An identity is a ChallengeItem built from challengeId and info and
 * compared with ==. The offer outcome is worked out first, and only afterwards is the screen
 * updated through showMicroWin or microWinState.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatMicroWinInfo
import kotlinx.coroutines.flow.update
import unnamed.ChallengeItem
import unnamed.MicroWinAnimUi

/**
 * Offers a micro-win animation to the celebration queue. When [microWin] is null, the visible
 * animation is marked as completed and the next queued one, if any, is shown.
 *
 * An incoming animation whose challenge identity is already queued replaces the queued one,
 * and one whose identity was already completed is ignored.
 */
internal class OnIntent26(
    private val microWin: MicroWinAnimUi?,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val microWinQueue = viewModel.microWinQueue
        val queue = microWinQueue.queue

        // A null microWin means the visible animation has ended, so this branch retires current
        // and advances the queue.
        if (microWin == null) {
            // Keyed by challengeId, so a later finish of the same challengeId overwrites the
            // earlier info in pendingChallengeIds.
            microWinQueue.current?.let { current ->
                viewModel.pendingChallengeIds.update { it + (current.challengeId to current.info) }
            }
            // Recording the identity as completed makes any later offer of it fall into the
            // IGNORED case below.
            microWinQueue.current?.let { current ->
                microWinQueue.completedChallengeIds.add(ChallengeItem(current.challengeId, current.info))
            }
            // The head of the queue is taken, so waiting wins are shown in the order they were
            // offered.
            val next = queue.removeFirstOrNull()
            microWinQueue.current = next
            if (next == null) {
                // With nothing left, the published state is cleared so no animation stays on
                // screen.
                viewModel.microWinState.value = null
                return
            }
            viewModel.showMicroWin(next)
            return
        }
        val microWinInfo = microWin.info
        // In full-screen avatar mode only DailyWord wins are accepted; any other win returns here
        // without being queued, so it is never shown later.
        if (
            viewModel.chatInputState.value.mode == ChatMode.FULL_SCREEN_AVATAR_MODE &&
            microWinInfo.type !== ChatMicroWinInfo.Type.DailyWord
        ) {
            return
        }
        val incomingChallengeId = ChallengeItem(microWin.challengeId, microWinInfo)
        val current = microWinQueue.current
        val offer =
            if (current != null && ChallengeItem(current.challengeId, current.info) == incomingChallengeId) {
                microWinQueue.current = microWin
                GoalCelebrationQueue.Offer.REFRESH_CURRENT
            } else {
                val existingQueuedIndex =
                    queue.indexOfFirst { queued ->
                        ChallengeItem(queued.challengeId, queued.info) == incomingChallengeId
                    }
                when {
                    existingQueuedIndex >= 0 -> {
                        // The queued entry is overwritten in place and keeps its position; IGNORED
                        // means nothing new is shown now.
                        queue[existingQueuedIndex] = microWin
                        GoalCelebrationQueue.Offer.IGNORED
                    }

                    // This is checked only after the queue lookup, so an identity that is both
                    // queued and completed is still refreshed in the queue.
                    microWinQueue.completedChallengeIds.contains(incomingChallengeId) -> {
                        GoalCelebrationQueue.Offer.IGNORED
                    }

                    else -> {
                        queue.addLast(microWin)
                        // When nothing is visible, the queue head is promoted at once instead of
                        // waiting for a dismissal.
                        if (microWinQueue.current == null) {
                            microWinQueue.current = queue.removeFirst()
                            GoalCelebrationQueue.Offer.PROMOTE
                        } else {
                            GoalCelebrationQueue.Offer.BUFFERED
                        }
                    }
                }
            }
        when (offer) {
            GoalCelebrationQueue.Offer.PROMOTE -> viewModel.showMicroWin(microWin)
            // A refresh republishes current directly rather than going through showMicroWin.
            GoalCelebrationQueue.Offer.REFRESH_CURRENT -> viewModel.microWinState.value = microWinQueue.current
            // A buffered win is shown later, when the null-microWin path pops it.
            GoalCelebrationQueue.Offer.BUFFERED, GoalCelebrationQueue.Offer.IGNORED -> Unit
        }
    }
}
