package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * One ExoPlayer of a playback session or of a preload, with the one listener that follows its
 * playing state while it waits to be adopted.
 */
class PlayerHolder(@JvmField val exoPlayer: ExoPlayer) {
    private var listener: Player.Listener? = null

    /** Replaces the playing-state listener; null only removes the current one. */
    fun setListener(onIsPlayingChanged: ((Boolean) -> Unit)?) {
        listener?.let(exoPlayer::removeListener)
        listener = onIsPlayingChanged?.let { callback ->
            object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) = callback(isPlaying)
            }
        }
        listener?.let(exoPlayer::addListener)
    }

    fun seekTo(positionMs: Long) = exoPlayer.seekTo(positionMs)

    fun release() = exoPlayer.release()
}
