/*
 * Sets isPronunciationLoading back to false. ObserveMyAudioRecordsHandler passes it as the
 * onFinally callback of pronunciation practice runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class PronunciationLoadingStopper(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isPronunciationLoading.value = false
    }
}
