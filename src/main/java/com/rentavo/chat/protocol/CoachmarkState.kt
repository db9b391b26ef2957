package com.rentavo.chat.protocol

import com.rentavo.chat.model.ChatCoachmarkType

/**
 * Coachmark requests spoken by the student, waiting for the message they apply to. Read and
 * written only while synchronized on this object.
 */
internal object CoachmarkState {
    /** The next tutor response carries no coachmark. */
    var clearFlag: Boolean = false

    /** The next tutor response carries the word-lookup coachmark. */
    var wordLookupFlag: Boolean = false

    /** Coachmark to put on the feedback for a message index. */
    val coachmarkByIndex: MutableMap<Int, ChatCoachmarkType> = mutableMapOf()

    /** Message indices whose feedback carries no coachmark. */
    val lookedUp: MutableSet<Int> = mutableSetOf()
}
