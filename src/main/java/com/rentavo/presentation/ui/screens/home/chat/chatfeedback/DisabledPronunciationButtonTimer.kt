/*
 * Holds the pronunciation button disabled for three seconds. It sets
 * isPronunciationButtonDisabled, suspends for 3,000 ms, then clears the flag, and it ignores its
 * argument.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import kotlinx.coroutines.delay

internal class DisabledPronunciationButtonTimer(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(ignored: Any?) {
        viewModel.isPronunciationButtonDisabled.value = true
        delay(3_000)
        viewModel.isPronunciationButtonDisabled.value = false
    }
}
