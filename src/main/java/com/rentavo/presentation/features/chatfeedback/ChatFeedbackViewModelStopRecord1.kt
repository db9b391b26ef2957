/*
 * Stops the audio recorder and hands the recorded file to the practice flow named by the request.
 * A failure clears the start time and rolls back with two recording-error messages. A success logs
 * the duration and starts the matching pronunciation, word or rephrasing upload through
 * launchSingleAction.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.app.R
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.flow.update
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.PracticeRequest
import unnamed.PronunciationRequest
import unnamed.RephrasingRequest
import unnamed.UserRecordingAudioSucceeded
import unnamed.WordRequest
import unnamed.rollbackForError
import unnamed.toPronunciationWord

/**
 * The duration is the current time minus recordStartTime, so a start at 1000 ms and a stop at 4500
 * ms give 3500; without a start time it is 0. The start time is cleared on both paths. getOrThrow
 * inside each action turns a failed post into a thrown error for launchSingleAction; the
 * rephrasing branch passes no buildError. requireNotNull throws when feedback is null. For a word
 * request, the word comes from the list entry at the request index, falling back to the selected
 * word. The stop result is returned whatever the branch does.
 */
class ChatFeedbackViewModelStopRecord1(private val viewModel: ChatFeedbackViewModel, private val request: PracticeRequest) : suspend () -> Result<AudioRecord> { override suspend fun invoke(): Result<AudioRecord> { val result = viewModel.recorder.stop(); result.exceptionOrNull()?.let { exception ->  viewModel.recordStartTime = null; with(viewModel) { rollbackForError(exception, context.getString(R.string.str_recording_too_short_hold_longer), context.getString(R.string.str_recording_no_audio_check_microphone)) } }; result.onSuccess { audio -> val duration = viewModel.recordStartTime?.let { startTime -> System.currentTimeMillis() - startTime } ?: 0L; viewModel.analytics.trackEvent(UserRecordingAudioSucceeded(duration), null); viewModel.recordStartTime = null; val uiState = viewModel.uiState; when (val currentRequest = request) { is PronunciationRequest -> viewModel.launchSingleAction(buildError = viewModel::showError, onStart = { viewModel.uiState.update { it.startPronunciationRecording() } }, onSuccess = { viewModel.uiState.update { it.successPronunciationRecording() } }, action = { viewModel.postPronunciationPractice(request = PostRecordingRequest(feedback = requireNotNull(viewModel.uiState.value.feedback), transcribedText = viewModel.uiState.value.chatHistory.userDisplayedText, textToCompare = viewModel.uiState.value.chatHistory.pronouncedText, audio = AudioPath(audio.file.path))).onSuccess { viewModel.processEvent(ChatFeedbackEvent.AddPronunciationFeedbackEvent(it.toPronunciationFeedbackUi())).getOrThrow() }.getOrThrow() }); is WordRequest -> { val word = (currentRequest.index?.let { uiState.value.pronunciation.words.getOrNull(it)?.text } ?: uiState.value.pronunciation.selected?.text)?.toPronunciationWord(); viewModel.launchSingleAction(buildError = viewModel::showError, onStart = { viewModel.uiState.update { it.startWordRecording() } }, onSuccess = { viewModel.uiState.update { it.successWordRecording() } }, action = ChatFeedbackViewModelPostWordPractice4(word, viewModel, audio, currentRequest.index)) }; is RephrasingRequest -> viewModel.launchSingleAction(onStart = { viewModel.uiState.update { it.startRephrasingRecording() } }, onSuccess = { viewModel.uiState.update { it.successRephrasingRecording() } }, action = { viewModel.postRephrasingPractice(audio = audio).getOrThrow() }) } }; return result } }
