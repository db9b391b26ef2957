/*
 * Sets isPronunciationLoading to true. ObserveMyAudioRecordsHandler passes it as the onStart
 * callback of pronunciation practice runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class PronunciationLoadingStarter(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isPronunciationLoading.value = true
    }
}
