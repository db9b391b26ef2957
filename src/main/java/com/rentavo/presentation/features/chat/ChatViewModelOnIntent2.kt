/*
 * Closes the chat after clearing focus and logging a ChatCloseClicked event.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChatCloseClicked

internal suspend fun ChatViewModel.onIntent2() {
    clearFocus()
    analytics.trackEvent(ChatCloseClicked, null)
    closeChat()
}
