/*
 * Stores a fetched URL as the pronunciation audio path of the current feedback. It records a
 * play-my-phrase analytics event only after the store succeeds.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.chat.AudioLocationUi

internal class MyPhraseAudioUrlUpdater(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(fetchedUrl: String) {
        // Retry until the feedback state is swapped without a concurrent change
        while (true) {
            // With no feedback, or no pronunciation section, it returns without storing anything
            // and without tracking an event.
            val currentFeedback = viewModel.feedback.value ?: return
            val pronunciation = currentFeedback.pronunciation ?: return
            val updatedFeedback =
                currentFeedback.copy(
                    pronunciation =
                        pronunciation.copy(
                            audioPath = AudioLocationUi.Url(fetchedUrl),
                        ),
                )
            if (viewModel.feedback.compareAndSet(currentFeedback, updatedFeedback)) {
                viewModel.analytics.trackPlayMyPhraseAudio(fetchedUrl)
                return
            }
        }
    }
}
