/*
 * Handles the mic button. While hands-free runs with the capture flag on, it only emits a capture
 * signal. Otherwise it flips the mic-enabled setting, starts recording or mutes to match, and
 * tracks the resulting mic mode.
 */
package com.rentavo.presentation.features.chat

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent.VideoCallMic.MicMode
import kotlinx.coroutines.launch
import unnamed.MuteMicIntent
import unnamed.VideoMicEvent

internal class OnIntent35(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        if (viewModel.handsFree.isRunning() && viewModel.dependencies.captureFlag.primary.value) {
            viewModel.emitCaptureSignal()
        } else {
            val mainDelegate = viewModel.mainDelegate
            val chatConfigProvider = mainDelegate.chatConfigProvider
            // The new value is the inverse of the stored flag, so each press toggles between
            // enabled and disabled.
            val new = !chatConfigProvider.micEnabled.value
            chatConfigProvider.setMicEnabled(new)
            if (new) {
                viewModel.startAutoRecording()

                // Resume and sync are launched in viewModelScope after startAutoRecording, so
                // invoke returns without waiting for them and they run in that order.
                viewModel.viewModelScope.launch {
                    viewModel.handsFree.resume()
                    viewModel.voiceSession.sync()
                }
            } else {
                // Muting is sent back through the view model's onIntent as MuteMicIntent rather
                // than being done here.
                viewModel.onIntent(MuteMicIntent)
            }
            // micEnabled is read again after setMicEnabled, so the event reports the stored value
            // rather than the local new.
            mainDelegate.analyticsTracker.track(
                VideoMicEvent(if (chatConfigProvider.micEnabled.value) MicMode.unmute else MicMode.mute),
                null,
            )
        }
    }
}
