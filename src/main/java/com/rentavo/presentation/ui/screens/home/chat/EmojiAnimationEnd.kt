/*
 * Ends the feedback flow through finishFeedback once the emoji animation finishes.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.emojiAnimationEnd() {
    finishFeedback()
}
