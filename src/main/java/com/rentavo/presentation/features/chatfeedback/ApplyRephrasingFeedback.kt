/*
 * Sends the recording of the rephrased practice phrase to getLessonPracticeFeedback and stores the
 * returned value as the rephrase practice header. No request is made when there is no practice
 * phrase or feedback. A failed request is reported and leaves state unchanged.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.AudioPath
import unnamed.AudioRecord

internal class ApplyRephrasingFeedback(
    private val viewModel: ChatFeedbackViewModel,
    private val request: AudioRecord,
) {
    suspend operator fun invoke() {
        val state = viewModel.uiState.value
        val phrase = state.rephrase.practicePhrase ?: return
        val feedback = state.feedback ?: return
        val result =
            viewModel.saveAudioUseCase
                .getLessonPracticeFeedback(
                    messageId = feedback.messageId,
                    audioUrl = AudioPath(request.audio.audioPath),
                    lessonId = feedback.lessonId,
                    text = phrase,
                    inActiveLesson = feedback.inActiveLesson,
                )
                .onFailure { viewModel.reportError(it) }
                .getOrNull()
                ?: return

        // Only practiceHeader is replaced, and it is copied into the latest rephrase state so its
        // other fields keep their current values.
        viewModel.uiState.update { state ->
            state.copy(
                rephrase =
                    state.rephrase.copy(
                        practiceHeader = result,
                    ),
            )
        }
    }
}
