package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsEventState
import unnamed.BufferingTimeEvent
import unnamed.PlaybackEvent
import unnamed.PlaybackPlaying
import unnamed.PlaybackStopped

/**
 * Observes the player's playback state: tracks the playback time and updates the video controls.
 */
suspend fun OnboardingGreatChoiceViewModel.observePlaybackState(tracker: AnalyticsEventState): Unit {
    // The tracker sees each state before the controls update. collect suspends until the calling
    // coroutine is cancelled.
    videoSessionHolder.playbackStateFlow
        .onEach(tracker::onPlaybackState)
        .onEach(this::onPlaybackStateChanged)
        .collect()
}

/**
 * Sends a [BufferingTimeEvent] once: the timer starts when playback starts and stops when playback stops.
 */
fun AnalyticsEventState.onPlaybackState(state: PlaybackEvent) {
    // Reports at most once per tracker. After the first report, later start and stop pairs are
    // ignored.
    if (sent) return
    when (state) {
        PlaybackPlaying -> {
            // Repeated starts keep the first start time.
            if (timestamp == null) timestamp = System.currentTimeMillis()
        }
        PlaybackStopped -> {
            // A stop without an earlier start is ignored. For example, a start at 1000 ms and a
            // stop at 3500 ms report 2500 ms.
            timestamp?.let { start ->
                val duration = System.currentTimeMillis() - start
                analytics.trackEvent(BufferingTimeEvent(duration), null)
                sent = true
                timestamp = null
            }
        }
        else -> {}
    }
}
