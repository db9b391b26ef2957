/*
 * Sets the view model's feedback-open flag, which openChatFeedback3 clears.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal fun ChatViewModel.openChatFeedback2() {
    isFeedbackOpen = true
}
