package com.rentavo.presentation.player

import kotlinx.coroutines.CompletableDeferred
import unnamed.PlaybackEvent
import unnamed.VideoSession

/** A started playback: its session, and the deferred its final event completes. */
data class PlaybackHandle(
    val session: VideoSession,
    val completion: CompletableDeferred<PlaybackEvent>,
)
