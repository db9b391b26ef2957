/*
 * Stores the new micro-win animation data, then runs the micro-win processor over the current chat
 * messages.
 */
package com.rentavo.presentation.ui.screens.home.chat

import feedback.ChatMessageFeedback

suspend fun ChatViewModel.microWinAnimationDataChanged(animationData: ChatMessageFeedback?) {
    microWinAnimationData.k(animationData)
    // The processor's callback clears the coachmark animation data by passing null.
    chatDelegate.microWinProcessor.process(
        messages = chatDelegate.chatMessages.state.value,
        animationData = animationData,
        callback = {
            coachmarkAnimationDataChanged(null)
        }
    )
}
