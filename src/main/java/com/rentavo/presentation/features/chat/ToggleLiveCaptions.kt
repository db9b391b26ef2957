package com.rentavo.presentation.features.chat

import com.rentavo.analytics.AnalyticsEvent.VideoCallToggleCaptions.CaptionsMode
import unnamed.CaptionsToggledEvent

internal suspend fun ChatViewModelDelegate.toggleLiveCaptions() {
    // An unknown (null) setting counts as enabled, so it is switched off
    val newState = userDataManager.isChatLiveCaptionsEnabled() == false
    userDataManager.setChatLiveCaptionsMode(newState)
    // The reported mode is the newly stored newState.
    analyticsTracker.track(
        CaptionsToggledEvent(
            captionsMode =
                if (newState) CaptionsMode.toggle_on else CaptionsMode.toggle_off
        ),
        null
    )
}
