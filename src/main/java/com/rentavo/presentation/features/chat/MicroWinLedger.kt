package com.rentavo.presentation.features.chat

import unnamed.MicroWinAnim

/** The micro-win shown (or done showing) ended; null when the screen does not know which. */
data class MicroWinFinished(val microWin: MicroWinAnim?) : ChatIntent

/** The chat's micro-wins: the one held for display ([state]) and those waiting after it. */
class MicroWinQueue {
    var state: MicroWinAnim? = null
    val items = ArrayDeque<MicroWinAnim>()
}

/**
 * What the chat earned this session by (turn, message) ([first]), and the (turn, message) keys
 * taken back ([second]). Each key taken back is recorded, so a late earn for one of them is known.
 */
class GoalLedger {
    val first = LinkedHashMap<Pair<Int, String?>, EarnedGoals>()
    val second = ArrayList<Revocation>()

    fun isRevoked(turn: Int, messageId: String?): Boolean =
        second.any { it.turn == turn && it.messageId == messageId }
}
