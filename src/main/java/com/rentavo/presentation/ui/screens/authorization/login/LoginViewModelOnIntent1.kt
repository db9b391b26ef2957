/*
 * Records that the login screen was opened, then emits an event asking the UI to show login.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import unnamed.AuthEvent
import unnamed.EventWrapper
import unnamed.UiEvent

internal suspend fun LoginViewModel.onIntent1() {
    analytics.trackEvent(UiEvent.AuthEvent.ScreenOpenedEvent, null)
    eventFlow.emit(EventWrapper(AuthEvent.ShowLoginEvent))
}
