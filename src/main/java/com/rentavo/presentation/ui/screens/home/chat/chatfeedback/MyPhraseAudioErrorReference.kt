/*
 * Error callback that passes the failure to clearAudioState.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class MyPhraseAudioErrorReference(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.clearAudioState(error)
    }
}
