/*
 * Skips lesson feedback by clearing focus, logging the skip, then navigating to stories.
 */
package com.rentavo.presentation.features.chat

import unnamed.LessonFeedbackSkip

internal suspend fun ChatViewModel.onIntent24() {
    clearFocus()
    analytics.trackEvent(LessonFeedbackSkip(chatData.chatId), null)
    navigateToStories()
}
