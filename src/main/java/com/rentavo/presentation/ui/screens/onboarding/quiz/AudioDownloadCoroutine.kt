/*
 * Suspends to fetch the audio bytes for one text through the view model's cached-audio use case.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

internal class AudioDownloadCoroutine(
    private val viewModel: QuizViewModel,
    private val text: String,
) {
    suspend operator fun invoke(): ByteArray? = viewModel.cachedAudioUseCase.getCachedAudio(text)
}
