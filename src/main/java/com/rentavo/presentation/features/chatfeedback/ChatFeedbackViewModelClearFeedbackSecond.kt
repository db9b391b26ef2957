/*
 * Second initialisation step, which only delegates to clearChatFeedback.
 */
package com.rentavo.presentation.features.chatfeedback

internal suspend fun ChatFeedbackViewModel.initialiseLessonFeedbackSecond() {
    clearChatFeedback()
}
