/*
 * Stores the shown message's index, then gives the tracker a callback for navigation.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ChatViewModelImpl.onPerfectMessageShown(index: Int) {
    perfectMessageIndex = index
    chatAnalyticsTracker.handlePerfectMessage { navigate(it) }
}
