/*
 * Logs a lesson rating for this chat, then navigates to stories.
 */
package com.rentavo.presentation.features.chat

import unnamed.FeedbackRatingClick
import unnamed.LessonFeedbackRated
import unnamed.UiEvent3

internal suspend fun ChatViewModel.onIntent25(it: UiEvent3) {
    // The click index is zero-based, so index 0 is logged as rating 1.
    analytics.trackEvent(
        LessonFeedbackRated(chatData.chatId, (it as FeedbackRatingClick).index + 1),
        null,
    )
    navigateToStories()
}
