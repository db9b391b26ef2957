package com.rentavo.media.playback.impl

import kotlinx.coroutines.flow.StateFlow
import unnamed.PlaybackEvent
import unnamed.PlaybackProgress
import unnamed.PlayerHolder
import unnamed.VideoSession

/**
 * A session on the app's own player: its progress and state, play, pause and speed, and the
 * player itself, which a video view shows.
 */
interface PlaybackSession : VideoSession {
    val player: PlayerHolder
    val progress: StateFlow<PlaybackProgress>
    val playbackState: StateFlow<PlaybackEvent>

    fun play()
    fun pause()
    fun setPlaybackSpeed(speed: Float)

    override fun getOutput(): StateFlow<PlaybackProgress> = progress
    override fun getFlow(): StateFlow<PlaybackEvent> = playbackState
    override fun start() = play()
    override fun stop() = pause()
}
