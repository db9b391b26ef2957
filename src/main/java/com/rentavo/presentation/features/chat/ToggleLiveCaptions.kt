package com.rentavo.presentation.features.chat

import com.rentavo.analytics.AnalyticsEvent.VideoCallToggleCaptions.CaptionsMode
import unnamed.CaptionsToggledEvent

internal suspend fun ChatViewModelDelegate.toggleLiveCaptions() {
    // An unknown (null) setting counts as enabled, so it is switched off
    val newState = userDataManager.isChatLiveCaptionsEnabled() == false
    userDataManager.setChatLiveCaptionsMode(newState)
    // The reported mode is read from isVoiceEnabled at call time, not from the newly stored
    // newState.
    analyticsTracker.track(
        CaptionsToggledEvent(
            captionsMode =
                if (isVoiceEnabled.value) CaptionsMode.toggle_on else CaptionsMode.toggle_off
        ),
        null
    )
}
