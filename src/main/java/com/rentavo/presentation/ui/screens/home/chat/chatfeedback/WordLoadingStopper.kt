/*
 * Sets isPronunciationLoading back to false. ObserveMyAudioRecordsHandler passes it as the
 * onFinally callback of single-word practice runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class WordLoadingStopper(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isPronunciationLoading.value = false
    }
}
