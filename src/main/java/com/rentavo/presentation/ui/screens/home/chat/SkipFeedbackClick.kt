/*
 * Skipping feedback ends it through finishFeedback, as emojiAnimationEnd does.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.skipFeedbackClick() {
    finishFeedback()
}
