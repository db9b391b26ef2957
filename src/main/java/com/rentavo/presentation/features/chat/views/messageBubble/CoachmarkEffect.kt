/*
 * Reports a message's coachmark at most once while it stays requested, using the caller's flag to
 * suppress repeats across calls.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import androidx.compose.runtime.MutableState

internal fun coachmarkEffect(
    messageViewState: MessageViewStateUi,
    callbacks: CoachmarkCallbacks,
    coachmarkHasFired: MutableState<Boolean>
) {
    val coachmarkType = messageViewState.coachmarkType
    if (messageViewState.showCoachmarkAnimation && coachmarkType != null) {
        if (!coachmarkHasFired.value) {
            callbacks.onCoachmark(CoachmarkAnimState(messageViewState.messageId, coachmarkType))
            coachmarkHasFired.value = true
        }
    } else {
        // Clearing the flag when no coachmark is requested lets a later request fire again.
        coachmarkHasFired.value = false
    }
}
