/*
 * Clears the feedback-open flag that openChatFeedback2 sets to true.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal fun ChatViewModel.openChatFeedback3() {
    isFeedbackOpen = false
}
