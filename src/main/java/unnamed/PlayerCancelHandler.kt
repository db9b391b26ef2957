package unnamed

import android.media.MediaPlayer

/**
 * Stops the player when the wait for its completion is cancelled (a timeout or the caller's
 * cancellation); the caller releases it afterwards.
 */
class PlayerCancelHandler(private val player: MediaPlayer) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // stop() throws in the idle or error state; the player is released next either way.
        runCatching { player.stop() }
    }
}
