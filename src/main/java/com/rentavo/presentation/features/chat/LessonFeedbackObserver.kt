/*
 * On lesson feedback info, tracks a LessonFeedbackEvent for the current lesson UUID with no
 * params, then hides the reply panel.
 */
package com.rentavo.presentation.features.chat

import unnamed.LessonFeedbackEvent

class LessonFeedbackObserver(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(it: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi) {
        delegate.analyticsTracker.track(
            event = LessonFeedbackEvent(delegate.chatData.lessonUuid),
            params = null
        )
        delegate.hideReplyPanel()
    }
}
