/*
 * Sets isPronunciationLoading to true. ObserveMyAudioRecordsHandler passes it as the onStart
 * callback of single-word practice runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class WordLoadingStarter(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isPronunciationLoading.value = true
    }
}
