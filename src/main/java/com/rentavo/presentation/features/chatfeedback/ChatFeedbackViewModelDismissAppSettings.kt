/*
 * Hides the app settings dialog in view state first, then emits a Dismiss effect.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.ChatFeedbackEffect

internal suspend fun ChatFeedbackViewModel.dismissAppSettingsDialog() {
    updateState { it.copy(isAppSettingsDialogVisible = false) }
    emitEffect(ChatFeedbackEffect.Dismiss)
}
