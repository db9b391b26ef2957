package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import unnamed.BufferingTimeEvent
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackStarted
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackState
import unnamed.PlaybackStopped
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackTimeTracker

/**
 * Observes the player's playback state: tracks the playback time and updates the video controls.
 */
suspend fun OnboardingGreatChoiceViewModel.observePlaybackState(): Unit {
    val tracker = PlaybackTimeTracker(analytics)

    // filterNotNull waits for a player to exist, and flatMapLatest drops the previous player's
    // states when a new one appears. The tracker sees each state before the controls update.
    // collect suspends until the calling coroutine is cancelled.
    player.state
        .filterNotNull()
        .flatMapLatest { wiring -> wiring.playerState }
        .onEach(tracker::onPlaybackState)
        .onEach(this::onPlaybackStateChanged)
        .collect()
}

/**
 * Sends a [BufferingTimeEvent] once: the timer starts when playback starts and stops when playback stops.
 */
fun PlaybackTimeTracker.onPlaybackState(state: PlaybackState) {
    // Reports at most once per tracker. After the first report, later start and stop pairs are
    // ignored.
    if (sent) return
    when (state) {
        PlaybackStarted -> {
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
