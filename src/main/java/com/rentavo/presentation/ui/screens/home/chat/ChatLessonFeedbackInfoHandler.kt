/*
 * When lesson feedback info is present, tracks a feedback-shown analytics event for the current
 * chat id and then sets the view model's feedback flag to false; a null argument does nothing.
 */
package com.rentavo.presentation.ui.screens.home.chat

import analytics.ChatFeedbackShownAnalyticsEvent
import com.rentavo.presentation.parcelable.chat.ChatReceiveMessageUI

class ChatLessonFeedbackInfoHandler(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke(lessonFeedbackInfo: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi?) {
        lessonFeedbackInfo?.let {
            viewModel.analytics.track(
                ChatFeedbackShownAnalyticsEvent(viewModel.chatData.chatId),
                null,
            )
            viewModel.feedbackVisible.value = false
        }
    }
}
