/*
 * Suspends while the chat repository loads its edit state.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelImpl.`updateEditMessageButtonBody`() {
    this.chatRepository.loadEditState()
}
