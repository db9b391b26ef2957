/*
 * Returns the message matching a non-slow active play; null if nothing plays, play is slow, or no
 * index matches.
 */
package com.rentavo.presentation.features.chat

import unnamed.ActivePlay
import unnamed.ChallengeRef

internal fun playingMessageLookup(playing: ActivePlay?, messages: List<ChallengeRef>) =
    if (playing != null && !playing.slow) messages.firstOrNull { it.messageIndex == playing.messageId }
    else null
