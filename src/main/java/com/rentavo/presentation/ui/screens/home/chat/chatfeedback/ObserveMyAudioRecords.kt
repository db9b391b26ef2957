/*
 * Sends a finished recording to the practice feedback repository and applies the reply to view
 * model state, branching on the record's practice type. Pronunciation and word practice share
 * pronunciationLoadingState, while rephrasing uses rephrasingLoadingState, and each branch runs
 * inside launchRequest. Every branch needs lessonFeedbackState to be loaded first and returns
 * quietly while it is null. A failed Result goes to showError, and a successful one replaces the
 * feedback, word or rephrasing state.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import audiomodel.RecordedAudio
import com.rentavo.presentation.parcelable.chat.AudioLocationMapper
import com.rentavo.presentation.ui.core.launchRequest
import feedbackmapper.PronunciationFeedbackMapper
import feedbackmapper.WordRequestMapper
import feedbackmodel.FeedbackHeader
import feedbackmodel.PronunciationFeedback
import kotlinx.coroutines.flow.update
import recording.AudioRecord
import recording.PronunciationPractice
import recording.RephrasingPractice
import recording.WordPractice

internal suspend fun observeAudioRecord(
    viewModel: ChatFeedbackViewModel,
    audioRecord: AudioRecord,
) {
    val result = audioRecord.type

    when (result) {
        is PronunciationPractice -> {
            viewModel.launchRequest(
                onError = viewModel::showError,
                onLoading = {
                    viewModel.pronunciationLoadingState.value = true
                },
                onSuccess = {
                    viewModel.pronunciationLoadingState.value = false
                },
            ) {
                // Without a current pronunciation UI or loaded lesson feedback there is nothing to
                // build the request from, so the block returns without submitting.
                val pronunciation = viewModel.currentPronunciationUi() ?: return@launchRequest

                val lessonFeedback =
                    viewModel.lessonFeedbackState.value ?: return@launchRequest

                val audioData = RecordedAudio(audioRecord.file.path)

                // The request sends the current pronunciation feedback back to the server: the
                // audio location is converted only when present, the header is rebuilt from title,
                // score and color, and both word lists go through WordRequestMapper.
                val request = PronunciationFeedback(
                    pronunciation.text,
                    pronunciation.audioLocation?.let { AudioLocationMapper.toAudioLocation(it) },
                    pronunciation.isCorrect,
                    pronunciation.header?.let { FeedbackHeader(it.title, it.score, it.color) },
                    pronunciation.phraseWords.map { WordRequestMapper.mapToRequest(it) },
                    pronunciation.words.map { WordRequestMapper.mapToRequest(it) },
                )

                val apiResponse =
                    viewModel
                        .practiceFeedbackRepository
                        .submitPronunciation(
                            lessonFeedback.messageId,
                            lessonFeedback.firstChatMessageId,
                            lessonFeedback.text,
                            audioData,
                            request,
                        )

                // A Result is either a failure or a success, so either this line reports the error
                // or the onSuccess block below applies the response, never both.
                apiResponse.exceptionOrNull()?.let { viewModel.showError(it) }

                // update leaves a null state null. After the new feedback is stored, the practice
                // is dismissed, the single-word state is cleared and the view model is told the
                // pronunciation changed.
                apiResponse.onSuccess { response ->
                    viewModel.lessonFeedbackState.update { feedback ->
                        feedback?.copy(
                            pronunciationFeedback = PronunciationFeedbackMapper.mapToUiState(response),
                        )
                    }
                    viewModel.dismissPractice()
                    viewModel.wordState.value = null
                    viewModel.onPronunciationUpdated()
                }
            }
        }
        is WordPractice -> {
            // A non-null wordIndex picks a word from the current pronunciation list; null means
            // the practised word is the one held in wordState.
            val index = result.wordIndex

            // The request is built before launching, from the word at the index, or from wordState
            // when the index is null or the lookup fails; for example, index 5 on a three-word
            // list falls back to wordState.
            val request =
                (
                    index
                        ?.let { viewModel.currentPronunciationUi()?.words?.getOrNull(it) }
                        ?: viewModel.wordState.value
                    )
                    ?.let { WordRequestMapper.mapToRequest(it) }

            viewModel.launchRequest(
                onError = viewModel::showError,
                onLoading = {
                    viewModel.pronunciationLoadingState.value = true
                },
                onSuccess = {
                    viewModel.pronunciationLoadingState.value = false
                },
            ) {
                // With no word to send, the practice is dismissed and nothing is submitted.
                val activeRequest = request ?: run {
                    viewModel.dismissPractice()
                    return@launchRequest
                }

                val audioData = RecordedAudio(audioRecord.file.path)

                val lessonFeedback =
                    viewModel.lessonFeedbackState.value ?: return@launchRequest

                val apiResponse =
                    viewModel
                        .practiceFeedbackRepository
                        .submitWord(
                            lessonFeedback.messageId,
                            lessonFeedback.firstChatMessageId,
                            lessonFeedback.text,
                            audioData,
                            activeRequest,
                        )

                apiResponse.exceptionOrNull()?.let { viewModel.showError(it) }

                // With no index, the reply replaces wordState; with an index, only that position
                // is replaced, so index 1 in [a, b, c] gives [a, new, c].
                apiResponse.onSuccess { response ->
                    if (index == null) {
                        viewModel.wordState.value = PronunciationFeedbackMapper.mapWordToUiState(response)
                        viewModel.dismissPractice()
                        viewModel.notifyWordChanged(index)
                    } else {
                        // If the current pronunciation UI is null by now, nothing is updated and
                        // the practice is not dismissed.
                        viewModel.currentPronunciationUi()?.words?.let { words ->
                            val updatedWords = words.mapIndexed { i, word ->
                                if (index == i) PronunciationFeedbackMapper.mapWordToUiState(response) else word
                            }

                            viewModel.updatePronunciationWords(updatedWords)
                            viewModel.dismissPractice()
                            viewModel.notifyWordChanged(index)
                        }
                    }
                }
            }
        }
        is RephrasingPractice -> {

            // No onError callback is passed in this branch, but a failed Result is still shown
            // below.
            viewModel.launchRequest(
                onLoading = {
                    viewModel.rephrasingLoadingState.value = true
                },
                onSuccess = {
                    viewModel.rephrasingLoadingState.value = false
                },
            ) {
                // Rephrasing submits the typed input text together with the recording, and a null
                // input stops the request.
                val rephrasedText = viewModel.rephrasingInput.text.value ?: return@launchRequest

                val lessonFeedback =
                    viewModel.lessonFeedbackState.value ?: return@launchRequest

                val audioData = RecordedAudio(audioRecord.file.path)

                // The argument order here differs from the other submits: firstChatMessageId comes
                // before messageId, and the lesson text comes last.
                val apiResponse =
                    viewModel.practiceFeedbackRepository.submitRephrasing(
                        lessonFeedback.firstChatMessageId,
                        lessonFeedback.messageId,
                        rephrasedText,
                        audioData,
                        lessonFeedback.text,
                    )

                apiResponse.exceptionOrNull()?.let { viewModel.showError(it) }

                // This branch only stores the reply and does not dismiss the practice.
                apiResponse.onSuccess { response ->
                    viewModel.rephrasingFeedbackState.value = response
                }
            }
        }
    }
}
