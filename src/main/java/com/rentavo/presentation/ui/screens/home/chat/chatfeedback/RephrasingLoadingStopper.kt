/*
 * Sets isRephrasingLoading back to false. ObserveMyAudioRecordsHandler passes it as the onFinally
 * callback of rephrasing runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class RephrasingLoadingStopper(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.isRephrasingLoading.value = false
    }
}
