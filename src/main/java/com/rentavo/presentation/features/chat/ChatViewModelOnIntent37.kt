/*
 * Clears input focus, then re-enables the chat session's audio controller.
 */
package com.rentavo.presentation.features.chat

public suspend fun ChatViewModelOnIntent37(chatViewModel:ChatViewModel){
  chatViewModel.clearFocus();chatViewModel.chatSession.audioController.setEnabled(true)
}
