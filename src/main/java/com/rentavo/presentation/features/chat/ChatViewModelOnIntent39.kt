/*
 * Resets the view model's chat session, suspending until the reset returns.
 */
package com.rentavo.presentation.features.chat

public suspend fun ChatViewModelOnIntent39(chatViewModel:ChatViewModel)=
chatViewModel.chatSession.reset()
