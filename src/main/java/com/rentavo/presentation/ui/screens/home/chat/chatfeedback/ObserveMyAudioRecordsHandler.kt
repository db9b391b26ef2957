/*
 * Routes each finished recording, by its record type, to the matching practice request. Each
 * request is launched through launchSafely with its own error, start and finish callbacks. Error
 * records post a whole-phrase pronunciation practice, word records post a single-word practice,
 * and rephrase records post a rephrasing practice. Any other type is ignored. Pronunciation and
 * word runs both toggle isPronunciationLoading, while rephrasing runs toggle isRephrasingLoading.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.ui.core.launchSafely
import mappers.WordUiMapper
import recording.AudioRecordError
import recording.AudioRecordRephrase
import recording.AudioRecordUpdate
import recording.AudioRecordWord

internal class ObserveMyAudioRecordsHandler(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(update: AudioRecordUpdate) {
        when (val state = update.record) {
            is AudioRecordError ->
                viewModel.launchSafely(
                    onError = PronunciationErrorReference(viewModel)::invoke,
                    onStart = PronunciationLoadingStarter(viewModel)::invoke,
                    onFinally = PronunciationLoadingStopper(viewModel)::invoke,
                ) {
                    PronunciationPracticePoster(viewModel, update).invoke()
                }

            is AudioRecordWord -> {
                val wordIndex = state.index
                val feedback = viewModel.pronunciationFeedback()
                // Picks the word to practice. It uses the mistake word at the record's index when
                // both the index and the feedback exist and the index is in range, and otherwise
                // it uses the selected word. For example, index 5 with three mistake words makes
                // getOrNull return null, so selectedWord is used.
                val wordUi =
                    when {
                        wordIndex != null && feedback != null -> {
                            val words = feedback.mistakeWords
                            words?.getOrNull(wordIndex)
                        }

                        else -> null
                    } ?: viewModel.selectedWord.value
                // A null word gives a null request, and WordPracticeProcessor then only resets the
                // practice state.
                val request = wordUi?.let { WordUiMapper.toWordPracticeRequest(it) }
                viewModel.launchSafely(
                    onError = WordErrorReference(viewModel)::invoke,
                    onStart = WordLoadingStarter(viewModel)::invoke,
                    onFinally = WordLoadingStopper(viewModel)::invoke,
                ) {
                    WordPracticeProcessor(request, viewModel, update, wordIndex).invoke()
                }
            }

            is AudioRecordRephrase ->
                viewModel.launchSafely(
                    onError = RephrasingErrorReference(viewModel)::invoke,
                    onStart = RephrasingLoadingStarter(viewModel)::invoke,
                    onFinally = RephrasingLoadingStopper(viewModel)::invoke,
                ) {
                    RephrasingPracticePoster(viewModel, update).invoke()
                }

            else -> Unit
        }
    }
}
