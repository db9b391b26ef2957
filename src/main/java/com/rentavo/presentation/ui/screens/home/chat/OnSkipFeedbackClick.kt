/*
 * Skipping feedback hides it, the same as when the emoji animation ends.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelImpl.onSkipFeedbackClick() {
    hideFeedback()
}
