/*
 * Holds the observable playback state of one session and reacts to each new state. updateState
 * publishes the event, runs the progress ticker only while playing, calls onPlayerReached on the
 * first playing event, and on end moves the progress position to the end. runOrFail wraps a
 * suspending step so that any failure, except cancellation, becomes an error state through fail.
 * Both fail and the ended case remove the retry attempts stored under this source id. Once
 * released is set, updateState ignores every event, though fail still logs and clears attempts.
 */
package com.rentavo.media.playback.impl

import androidx.media3.common.C
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.LogHolder
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackProgress
import unnamed.PlaybackSource
import unnamed.PlayerHolder

internal class SessionStateHolder(
    val playerHolder: PlayerHolder,
    val progressTicker: ProgressTicker,
    private val sessionKey: PlaybackSource,
    private val source: String,
    private val onPlayerReached: () -> Unit,
) {
    /**
     * Starts as PlaybackLoading until the first updateState call, and observers read it through
     * the read-only states view.
     */
    val mutableStates = MutableStateFlow<PlaybackEvent>(PlaybackLoading)

    val states: StateFlow<PlaybackEvent> = mutableStates.asStateFlow()

    // Once set, state updates are ignored.
    var released = false

    /**
     * Set by any playing event and never reset here, so it stays true after the session later ends
     * or fails.
     */
    var hasPlayed = false

    // onPlayerReached fires only for the first playing state.
    private var readyFired = false

    suspend fun runOrFail(onResult: suspend () -> Unit) {
        try {
            onResult()
        } catch (e: Throwable) {
            // If the coroutine was cancelled, ensureActive throws instead, so a cancellation is
            // never turned into a PlaybackError.
            coroutineContext.ensureActive()
            fail(e)
        }
    }

    fun fail(error: Throwable) {
        LogHolder.e(error, "Playback: session failed. source=$source")
        updateState(PlaybackError(error))
        sessionKey.retries.attempts.remove(sessionKey.sourceId)
    }

    fun updateState(value: PlaybackEvent) {
        if (!released) {
            mutableStates.value = value
            val playing = value is PlaybackPlaying
            if (playing) {
                hasPlayed = true
            }
            if (playing && !readyFired) {
                readyFired = true
                onPlayerReached()
            }
            // Every non-playing state, including ended and error, stops the ticker.
            if (playing) {
                progressTicker.start()
            } else {
                progressTicker.stop()
            }
            if (value is PlaybackEnded) {
                val progress = progressTicker.flow
                val lastProgress = progress.value
                val range = progressTicker.range
                // At the end the position jumps to the range end or, without a range, to the player's duration.
                val endPosition =
                    if (range != null) {
                        range.end
                    } else {
                        // When the player reports C.TIME_UNSET the duration is unknown and the
                        // position stays as it was; a duration of 90000 ms gives a 90 second end
                        // position.
                        progressTicker.player.exoPlayer.duration
                            .takeIf { it != C.TIME_UNSET }
                            ?.toDuration(DurationUnit.MILLISECONDS)
                            ?: progress.value.position
                    }
                // Only the position changes; duration and buffered position are copied from the
                // last progress value.
                progress.value = PlaybackProgress(endPosition, lastProgress.duration, lastProgress.bufferedPosition)
                sessionKey.retries.attempts.remove(sessionKey.sourceId)
            }
        }
    }
}
