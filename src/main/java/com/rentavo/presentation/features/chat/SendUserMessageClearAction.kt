/*
 * Sends the current draft as a text message, then clears the draft and notifies the audio session.
 */
package com.rentavo.presentation.features.chat

internal class SendUserMessageClearAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val autoMicDelegate = viewModel.audioSession
        viewModel.chatRepository.sendTextMessage(viewModel.draftText.value, false)
        // This runs only after sending returns, so if sending throws, the draft is kept.
        viewModel.draftText.value = ""
        viewModel.dependencies.chatState.set(true)
        autoMicDelegate.onUserMessageSent()
    }
}
