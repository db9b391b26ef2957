package com.rentavo.presentation.ui.screens.home.chat.chatdailyword

import kotlinx.coroutines.flow.update

/**
 * Replaces the view model's [ChatDailyWordViewModelImpl.audioBase64] with the value
 * fetched from its feedback source.
 */
internal class AudioBase64Refresher(
    private val viewModel: ChatDailyWordViewModelImpl,
) {
    suspend operator fun invoke() {
        // update retries its lambda on contention, so fetchAudio may run more than once.
        viewModel.audioBase64.update { viewModel.feedback.fetchAudio() }
    }
}
