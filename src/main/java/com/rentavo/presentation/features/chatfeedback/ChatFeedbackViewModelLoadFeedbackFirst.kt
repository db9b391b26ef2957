/*
 * First initialisation step, which only delegates to loadChatFeedback.
 */
package com.rentavo.presentation.features.chatfeedback

internal suspend fun ChatFeedbackViewModel.initialiseLessonFeedbackFirst() {
    loadChatFeedback()
}
