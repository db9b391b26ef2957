/*
 * Sets the isLoading flag in view state to the given value.
 */
package com.rentavo.presentation.features.chatfeedback

internal suspend fun ChatFeedbackViewModel.updateLoading(loading: Boolean) {
    updateState { it.copy(isLoading = loading) }
}
