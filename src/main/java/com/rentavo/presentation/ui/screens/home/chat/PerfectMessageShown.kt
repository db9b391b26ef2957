/*
 * Saves the perfect message's index; perfect-message processing then ends feedback through its
 * callback.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.perfectMessageShown(messageIndex: Int) {
    perfectMessageIndex = messageIndex
    chatDelegate.processPerfectMessage {
        emojiAnimationEnd()
    }
}
