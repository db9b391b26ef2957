/*
 * Posts a whole-phrase pronunciation practice and installs the feedback that comes back. It turns
 * the current UI pronunciation into a domain PronunciationFeedback, mapping the audio path, the
 * header and every word back to request form. It sends this together with the recorded audio id.
 * The result replaces the pronunciation section of the shared feedback. After that, the practice
 * state and the selected word are cleared and onPronunciationPracticeDone is called.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import audio.AudioRequest
import com.rentavo.presentation.parcelable.chat.AudioLocationUiMapper
import mappers.FeedbackUiMapper
import mappers.WordUiMapper
import models.HeaderFeedback
import models.PronunciationFeedback
import recording.AudioRecordUpdate

internal class PronunciationPracticePoster(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val update: AudioRecordUpdate,
) {
    suspend operator fun invoke() {
        // Without current pronunciation feedback, nothing is posted and no state changes.
        val currentPronunciation = viewModel.pronunciationFeedback() ?: return
        val result: PronunciationFeedback =
            viewModel.chatGateway.postPronunciationPractice(
                AudioRequest(
                    audioId = update.recordedAudio.audioId,
                ),
                PronunciationFeedback(
                    text = currentPronunciation.text,
                    audioPath =
                        currentPronunciation.audioPath?.let {
                            AudioLocationUiMapper.toAudioLocation(it)
                        },
                    isAudio = currentPronunciation.isAudio,
                    header =
                        currentPronunciation.header?.let {
                            HeaderFeedback(it.text, it.score, it.color)
                        },
                    allWords =
                        currentPronunciation.allWords.map {
                            WordUiMapper.toWordPracticeRequest(it)
                        },
                    mistakeWords =
                        currentPronunciation.mistakeWords.map {
                            WordUiMapper.toWordPracticeRequest(it)
                        },
                ),
            )

        // Retry until the feedback state is swapped without a concurrent change
        while (true) {
            val currentFeedback = viewModel.feedback.value
            val updatedFeedback =
                currentFeedback?.copy(
                    pronunciation = FeedbackUiMapper.toPronunciationUi(result),
                )
            if (viewModel.feedback.compareAndSet(currentFeedback, updatedFeedback)) {
                break
            }
        }

        // These resets run only after the swap, so onPronunciationPracticeDone already sees the
        // new pronunciation.
        viewModel.resetPracticeState()
        viewModel.selectedWord.value = null
        viewModel.onPronunciationPracticeDone()
    }
}
