package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A playback that could not be started: it stands failed with [cause] and plays nothing. */
class FailedVideoSession(val cause: Throwable) : VideoSession {
    private val events = MutableStateFlow<PlaybackEvent>(PlaybackError(cause))
    private val progress = MutableStateFlow(PlaybackProgress.EMPTY)

    override fun getOutput(): StateFlow<PlaybackProgress> = progress

    override fun getFlow(): StateFlow<PlaybackEvent> = events

    override fun setVolume(volume: Float) = Unit

    override fun start() = Unit

    override fun stop() = Unit

    override fun release() = Unit
}
