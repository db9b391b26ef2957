/*
 * Flips the live-captions setting, then records the on or off state as an analytics event.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.domain.analytics.AnalyticsEvent.VideoCallToggleCaptions.CaptionsMode
import events.VideoCallToggleCaptionsEvent

internal suspend fun ChatViewModelDelegate.toggleLiveCaptions() {
    // Comparing with false means only a stored false turns captions on; any other stored value
    // turns them off.
    liveCaptionsManager.setLiveCaptionsEnabled(liveCaptionsManager.getLiveCaptionsEnabled() == false)

    // The tracked mode comes from liveCaptionsFlow's current value, not from the value just
    // written.
    val captionsMode =
        if (liveCaptionsFlow.value) {
            CaptionsMode.toggle_on
        } else {
            CaptionsMode.toggle_off
        }
    analyticsTracker.track(VideoCallToggleCaptionsEvent(captionsMode), null)
}
