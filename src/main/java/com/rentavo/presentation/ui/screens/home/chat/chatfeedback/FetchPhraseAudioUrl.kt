/*
 * Asks the view model's chat repository for the audio URL of a feedback message, using both
 * message ids and always the Student speaker.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.chat_core.models.Speaker
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi

internal suspend fun fetchPhraseAudioUrl(feedback: LessonFeedbackUi, viewModel: ChatFeedbackViewModel) =
    viewModel.chatRepository.getAudioUrl(
        messageId = feedback.messageId,
        firstChatMessageId = feedback.firstChatMessageId,
        speaker = Speaker.Student,
    )
