/*
 * Fetches the audio of the student's own phrase for the current feedback. The phrase is identified
 * by the feedback's id and index, and the gender is fixed to "student".
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi

internal class MyPhraseAudioFetcher(
    private val currentFeedback: LessonFeedbackUi,
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(): String =
        viewModel.chatRepository.fetchMessageAudio(
            feedbackId = currentFeedback.id,
            index = currentFeedback.index,
            gender = "student",
        )
}
