/*
 * Reports a switch to push-to-talk input, then runs the toggle use case.
 */
package com.rentavo.presentation.ui.screens.home.chat

import events.InputModeChangedEvent

internal suspend fun ChatViewModel.onTouchLongToggle() {
    analyticsTracker.track(InputModeChangedEvent("push_to_talk"), null)
    delegate.toggleUseCase.execute()
}
