package com.rentavo.presentation.features.chat

/** The goals and the daily word that one (turn, message) earned, kept so a revocation can take them back. */
data class EarnedGoals(
    val goalIds: Set<String>,
    val dailyWord: String?,
)

/** A (turn, message) whose goals were taken back. */
data class Revocation(
    val turn: Int,
    val messageId: String?,
)

/**
 * A daily word write waiting for the word's id. A revocation reaching it first tags it with the
 * revoking turn and message.
 */
data class PendingDailyWordOp(
    val turn: Int,
    val messageId: String?,
    val revokedTurn: Int?,
    val revokedMessageId: String?,
)
