package com.rentavo.presentation.features.chat

/**
 * Flips the UI into the "processing post-session feedback" state.
 */
internal suspend fun ChatViewModel.markProcessingFeedbackStarted() {
    // Only sets the flag; nothing here sets it back to false.
    isProcessingFeedback.value = true
}
