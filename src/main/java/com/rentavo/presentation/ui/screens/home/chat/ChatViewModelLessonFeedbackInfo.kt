/*
 * When feedback info arrives, logs a LessonFeedbackEvent for the chat's lesson and clears the
 * delegate's awaitingFeedback flag; a null value does nothing.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.parcelable.chat.ChatReceiveMessageUI
import ua.LessonFeedbackEvent

internal class ChatViewModelLessonFeedbackInfo(private val viewModel: ChatViewModel) : suspend (ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi?) -> Unit {

	override suspend operator fun invoke(feedbackInfo: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi?) {
		feedbackInfo?.let {
			viewModel.analytics.track(LessonFeedbackEvent(viewModel.chatData.lessonUuid), null)
			viewModel.delegate.awaitingFeedback.value = false
		}
	}
}
