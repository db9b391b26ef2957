/*
 * Sets isRephrasingLoading to true. ObserveMyAudioRecordsHandler passes it as the onStart callback
 * of rephrasing runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class RephrasingLoadingStarter(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isRephrasingLoading.value = true
    }
}
