package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import kotlinx.coroutines.flow.update

/**
 * Persists the pending daily-word operation for [dailyWord] and clears it, then either marks the
 * word or runs the revocation and unmarks it.
 */
internal class ObservePendingDailyWordOps1(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(dailyWord: StudentDailyWordUi) {
        with(viewModel) {
            val op =
                pendingDailyWordOp ?: return
            // The earn fields come from the op read before this suspending call.
            persistDailyWord(dailyWord.wordId, op.earnMessageIndex, op.earnTransactionId)
            // Re-read after persisting because the op may have been replaced meanwhile; falls back
            // to op if it was cleared.
            val current = pendingDailyWordOp ?: op
            // Cleared before marking or revoking, so a throw below leaves no pending op to repeat.
            pendingDailyWordOp = null
            val revokeIndex = current.revokeMessageIndex
            if (revokeIndex == null) {
                // No revocation: mark the word unless a revocation is pending for the earn entry.
                if (!pendingRevocations.isPending(
                        op.earnMessageIndex,
                        op.earnTransactionId,
                    )
                ) {
                    // The goal update is atomic; a pending revocation for this earn entry leaves
                    // the word unmarked.
                    completedGoalIds.update { it + dailyWord.wordId }
                }
            } else {
                // Revocation: revoke with the transaction id when there is one, then unmark the word.
                val revokeTransactionId = current.revokeTransactionId
                if (revokeTransactionId != null) {
                    lessonRetry.revokeWithReason(
                        lessonUuid = chatData.lessonUuid,
                        messageIndex = revokeIndex,
                        txId = revokeTransactionId,
                    )
                } else {
                    lessonRetry.revoke(
                        messageIndex = revokeIndex,
                        lessonId = chatData.lessonUuid,
                    )
                }
                completedGoalIds.update { it - dailyWord.wordId }
            }
        }
    }
}
