package com.rentavo.media.playback.impl

import androidx.media3.common.C
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChatConfig as DispatcherProvider
import unnamed.PlaybackProgress as TrackProgress
import unnamed.PlaybackRange
import unnamed.PlayerHolder

internal class ProgressTicker(
    val player: PlayerHolder,
    val range: PlaybackRange?,
    private val scope: CoroutineScope,
    private val dispatchers: DispatcherProvider,
    private val onEnd: () -> Unit,
    val flow: MutableStateFlow<TrackProgress>,
) {
    /**
     * Kept so the session's release can cancel polling.
     */
    var job: Job? = null

    /**
     * Publishes the player's progress every 10 ms. The player is only read on the main dispatcher.
     * With a range set, [onEnd] runs once the position reaches the range's end and polling stops.
     */
    fun start() {
        // A new start replaces the polling of an earlier one.
        stop()
        job = scope.launch {
            val r = range
            while (isActive) {
                // Without a range, wait until the progress has at least one collector.
                if (r == null) flow.subscriptionCount.first { it > 0 }
                var posMs = 0L
                var durMs: Long? = null
                var bufferedMs = 0L
                withContext(dispatchers.main) {
                    val exo = player.exoPlayer
                    posMs = exo.currentPosition
                    val d = exo.duration
                    // C.TIME_UNSET means the duration is not known yet; it is published as null.
                    durMs = if (d == C.TIME_UNSET) null else d
                    bufferedMs = exo.bufferedPosition
                }
                flow.value = TrackProgress(
                    position = posMs.milliseconds,
                    duration = durMs?.milliseconds,
                    bufferedPosition = bufferedMs.milliseconds,
                )
                // The end check uses the position just published, so collectors see the final
                // position before onEnd runs on main. The break then stops polling, so onEnd runs
                // at most once per start.
                if (r != null && posMs >= r.end.inWholeMilliseconds) {
                    withContext(dispatchers.main) { onEnd() }
                    break
                }
                // 10 ms between reads gives roughly 100 updates per second.
                delay(10L.milliseconds)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
