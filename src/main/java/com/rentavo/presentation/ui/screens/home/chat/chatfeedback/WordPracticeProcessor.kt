/*
 * Posts a single-word practice and places the word feedback that comes back. With an index, the
 * result replaces the mistake word at that position. Without an index, the result becomes the
 * selected word. Afterwards the practice state is reset and onWordPracticeDone receives the index.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import audio.AudioRequest
import mappers.FeedbackUiMapper
import models.WordFeedback
import recording.AudioRecordUpdate

internal class WordPracticeProcessor(
    private val request: WordFeedback?,
    private val viewModel: ChatFeedbackViewModelImpl,
    private val update: AudioRecordUpdate,
    private val index: Int?,
) {
    suspend operator fun invoke() {
        // A null request means no word was found to practice. Only the practice state is reset,
        // with no network call and no done callback.
        if (request == null) {
            viewModel.resetPracticeState()
            return
        }

        val result: WordFeedback =
            viewModel.chatGateway.postWordPractice(
                AudioRequest(
                    audioId = update.recordedAudio.audioId,
                ),
                request,
            )

        if (index != null) {
            // If the pronunciation feedback or its mistake words are missing, it returns after the
            // request and skips both the reset and onWordPracticeDone.
            val currentPronunciation = viewModel.pronunciationFeedback() ?: return
            val currentMistakeWords = currentPronunciation.mistakeWords ?: return
            viewModel.updatePronunciationWords(
                words =
                    currentMistakeWords.mapIndexed { i, word ->
                        if (index == i) {
                            FeedbackUiMapper.toWordUi(result)
                        } else {
                            word
                        }
                    },
            )
        } else {
            viewModel.selectedWord.value = FeedbackUiMapper.toWordUi(result)
        }

        viewModel.resetPracticeState()
        viewModel.onWordPracticeDone(index)
    }
}
