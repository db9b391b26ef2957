/*
 * Stores the given avatar URL in view state, replacing the previous value.
 */
package com.rentavo.presentation.features.chatfeedback

internal suspend fun ChatFeedbackViewModel.updateUserAvatarUrl(url: String) {
    updateState { it.copy(userAvatarUrl = url) }
}
