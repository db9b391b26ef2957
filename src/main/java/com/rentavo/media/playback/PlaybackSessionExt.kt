package com.rentavo.media.playback

import kotlinx.coroutines.flow.first
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackReady
import unnamed.PlaybackStopped
import unnamed.VideoSession

/**
 * Suspends until the session's event flow emits an ended event (ended, idle or error).
 */
suspend fun VideoSession.awaitCompletion(): PlaybackEvent = flow.first { it.isEnded() }

/** Suspends until the session's event flow emits a stopped, idle, error or ready event. */
suspend fun VideoSession.awaitStarted(): PlaybackEvent = flow.first { it is PlaybackStopped || it is PlaybackIdle || it is PlaybackError || it is PlaybackReady }

/**
 * Ended, idle and error count as ended here, ready (prepared, not yet started) does not; awaitStarted
 * also accepts PlaybackStopped and PlaybackReady.
 */
fun PlaybackEvent.isEnded(): Boolean = this is PlaybackEnded || this is PlaybackIdle || this is PlaybackError

/** Whether the session is done for good: ended, released (idle) or failed. */
fun PlaybackEvent.isTerminal(): Boolean = this is PlaybackEnded || this is PlaybackIdle || this is PlaybackError
