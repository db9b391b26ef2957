/*
 * Sends the user's recording of a feedback sentence, together with the pronunciation feedback
 * currently in the view model's UI state, to the save-audio use case. If the call succeeds, the
 * result is written back into that state. The flow is: read a state snapshot, request the sentence
 * feedback, map the result to UI form, load the saved words, then update the state. The call stops
 * early without changing state if pronunciation or feedback is missing, or after reporting a
 * failed request.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.parcelable.AudioLocationMapper
import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.ChatFeedbackUiMapper
import unnamed.Header
import unnamed.PhraseDetails
import unnamed.PronunciationFeedback
import unnamed.WordState
import unnamed.normalizeWord
import unnamed.toImmutableList
import unnamed.toUi

internal class ApplyPronunciationFeedback(
    private val viewModel: ChatFeedbackViewModel,
    private val request: AudioRecord,
) {
    suspend operator fun invoke() {
        val state = viewModel.uiState.value
        // Both pronunciation and feedback must be present, otherwise no request is made and state
        // stays unchanged.
        val pronunciation = state.pronunciation ?: return
        val feedback = state.feedback ?: return
        val result =
            viewModel.saveAudioUseCase
                .getLessonSentenceFeedback(
                    lessonId = feedback.lessonId,
                    messageId = feedback.messageId,
                    inActiveLesson = feedback.inActiveLesson,
                    audioUrl = AudioPath(request.audio.audioPath),
                    pronunciationFeedback =
                        PronunciationFeedback(
                            text = pronunciation.text,
                            audioLocation = pronunciation.audioLocation?.let(AudioLocationMapper::toModel),
                            isAudio = pronunciation.isAudio,
                            header = pronunciation.header?.let { Header(it.text, it.score, it.color) },
                            allWords = pronunciation.allWords.map(ChatFeedbackUiMapper::toModel),
                            mistakeWords = pronunciation.mistakeWords.map(ChatFeedbackUiMapper::toModel),
                        ),
                )
                .onFailure { viewModel.reportError(it) }
                .getOrNull()
                ?: return

        val mappedPronunciation = result.toUi()
        // Saved words are loaded only after a successful request and are used below to flag words
        // already saved.
        val savedWords = viewModel.loadSavedWords()
        // update runs the lambda on the latest state, not the earlier snapshot, so changes made
        // while the request was suspended are kept.
        viewModel.uiState.update { state ->
            state.copy(
                feedback = state.feedback?.copy(pronunciation = mappedPronunciation),
                pronunciationPractice =
                    PhraseDetails(
                        allWords =
                            mappedPronunciation.mistakeWords
                                .map { word ->
                                    WordState(
                                        wordFeedback = word,
                                        isLoading = false,
                                        isSaved = word.text.normalizeWord().lowercase() in savedWords,
                                    )
                                }
                                .toImmutableList(),
                    ),
            )
        }
    }
}
