/*
 * Passes the new coachmark animation value, which may be null, to coachmarkAnimationData.k.
 */
package com.rentavo.presentation.ui.screens.home.chat

import feedback.ChatMessageAction

fun ChatViewModel.coachmarkAnimationDataChanged(animationData: ChatMessageAction?) {
    coachmarkAnimationData.k(animationData)
}
