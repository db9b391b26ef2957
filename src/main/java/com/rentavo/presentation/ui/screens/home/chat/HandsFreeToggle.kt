/*
 * Logs a hands_free event, runs the hands-free use case, then marks the popup as shown.
 */
package com.rentavo.presentation.ui.screens.home.chat

import analytics.AnalyticsEvent

suspend fun ChatViewModel.handsFreeToggle() {
    analyticsTracker.logEvent(AnalyticsEvent("hands_free"), null)
    chatDelegate.handsFreeUseCase.execute()
    preferencesManager.setHandsFreePopupShown(true)
}
