/*
 * Runs an ExoPlayer, held by a PlayerHolder, as a playback session. Control calls (play, pause,
 * speed and volume) drive the player, and the player's listener callbacks map its reports onto the
 * SessionStateHolder's state flow. Most entry points return early once state.released is set.
 * release() removes the listener, stops the progress ticker, publishes Idle, frees the player,
 * clears the source's retry count, cancels the scope and then calls onReleased. An error caused by
 * an unrecognized input format re-prepares the player up to two times per sourceId, counted in the
 * source's retry map; any other error, or a third such error, fails the session.
 */
package com.rentavo.media.playback.impl

import android.media.AudioManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import com.rentavo.media.playback.RepeatMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.PlaybackBuffering as Buffering
import unnamed.PlaybackEnded as Ended
import unnamed.PlaybackError2 as PlaybackErrorEvent
import unnamed.PlaybackEvent as PlaybackState
import unnamed.PlaybackIdle as Idle
import unnamed.PlaybackPlaying as Playing
import unnamed.PlaybackProgress as TrackProgress
import unnamed.PlaybackReady as Ready
import unnamed.PlaybackRequest as PlaybackSettings
import unnamed.PlaybackRetryEvent
import unnamed.PlaybackSource
import unnamed.PlaybackStopped as Paused
import unnamed.PlayerHolder

/**
 * Playback session backed by an ExoPlayer instance.
 *
 * Mirrors player callbacks into the [SessionStateHolder] and retries a source
 * whose input format was not recognized a limited number of times.
 */
internal class ExoPlaybackSession(
    val settings: PlaybackSettings,
    override val player: PlayerHolder,
    val state: SessionStateHolder,
    val source: PlaybackSource,
    val audioContext: Lazy<AudioManager?>,
    val scope: CoroutineScope,
    val callback: suspend () -> Unit,
    val onReleased: (ExoPlaybackSession) -> Unit,
) : PlaybackSession, Player.Listener {

    /**
     * This is read from the state holder on each access, so it always follows the ticker that the
     * holder currently has.
     */
    override val progress: StateFlow<TrackProgress> get() = state.progressTicker.flow

    override val playbackState: StateFlow<PlaybackState> get() = state.states

    override fun play() {
        if (state.released) return
        val exo = player.exoPlayer
        exo.setPlayWhenReady(true)
        // Only Paused or Ready move to Playing here; any other state is left for the player
        // callbacks to update.
        if (state.states.value is Paused || state.states.value is Ready) {
            state.updateState(Playing)
        }
    }

    override fun pause() {
        if (state.released) return
        val exo = player.exoPlayer
        exo.setPlayWhenReady(false)
        // Setting hasPlayed means later READY reports with playWhenReady false map to Paused
        // instead of Ready.
        state.hasPlayed = true
        val currentState = state.states.value
        // Idle and Ended are never turned into Paused.
        if (currentState is Playing || currentState is Buffering || currentState is Ready) {
            state.updateState(Paused)
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        if (state.released) return
        val exo = player.exoPlayer
        val param = exo.playbackParameters
        // Only the speed changes, and the current pitch is carried over. For example, setting
        // speed 1.5 while the pitch is 1.0 keeps the pitch at 1.0.
        val new = PlaybackParameters(
            speed,
            param.pitch,
        )
        exo.playbackParameters = new
    }

    override fun setVolume(volume: Float) {
        if (state.released) return
        player.exoPlayer.volume = volume
    }

    override fun release() {
        if (state.released) return

        // Here exo is the holder and player is its ExoPlayer, which shadows the property. The
        // listener is removed first so that later player reports no longer reach this session.
        val exo = player
        val player = exo.exoPlayer
        player.removeListener(this)
        if (!state.released) {
            // Released is set before the ticker is cancelled and Idle is published, so every later
            // call returns early.
            state.released = true
            val job = state.progressTicker.job
            job?.cancel()
            state.mutableStates.value = Idle
        }
        exo.release()
        // Removing the count means a later session for the same sourceId starts again from zero
        // retries.
        source.retries.attempts.remove(source.sourceId)
        // Cancelling the scope also cancels any retry prepare that onPlayerError launched.
        scope.cancel()
        onReleased(this)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (state.released) return
        val currentState = state.states.value
        // Buffering, Ended and Idle are left to onPlaybackStateChanged. With playWhenReady false,
        // hasPlayed true gives Paused and hasPlayed false gives Ready.
        if (currentState is Ready || currentState is Playing || currentState is Paused) {
            val ending = state.hasPlayed
            state.updateState(
                when (playWhenReady) {
                    true -> Playing
                    else -> if (ending) Paused else Ready
                }
            )
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val player = player.exoPlayer
        // On READY, a volume of 0 or less is forced to 1 before the audio route is logged.
        if (playbackState == Player.STATE_READY) {
            if (player.volume <= 0f) {
                Logger.w("Playback: volume is 0. Forcing to 1.0")
                player.volume = 1f
            }
            // Log the system audio route to help diagnose silent playback.
            audioContext.value?.let { am ->
                val streamVol = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Any Throwable is treated as not muted, so the log line is still written.
                val muted = try {
                    am.isStreamMute(AudioManager.STREAM_MUSIC)
                } catch (e: Throwable) {
                    false
                }
                Logger.d(
                    "Playback: System audio route check. " +
                            "STREAM_MUSIC volume=$streamVol muted=$muted mode=${am.mode} " +
                            "speakerphoneOn=${am.isSpeakerphoneOn}"
                )
            }
        }

        // These are read before the released check; a released session returns without updating
        // its state.
        val isPlaying = player.isPlaying
        val loopState = settings.repeatMode
        if (state.released) return

        // A looping track never reports the ended state.
        if (playbackState == Player.STATE_IDLE || (loopState == RepeatMode.Loop && playbackState == Player.STATE_ENDED)) {
            return
        }

        val appearing = state.hasPlayed
        // For example, STATE_READY with isPlaying false gives Paused if hasPlayed is true and
        // Ready if it is false. Unknown codes give Idle.
        val newState = when (playbackState) {
            Player.STATE_IDLE -> Idle
            Player.STATE_BUFFERING -> Buffering
            Player.STATE_READY -> if (isPlaying) Playing else
                if (appearing) Paused else Ready

            Player.STATE_ENDED -> Ended
            else -> Idle
        }

        state.updateState(newState)
    }

    override fun onPlayerError(error: PlaybackException) {
        if (state.released) return

        val str = playbackExceptionToString(error)
        val exo = source

        // The error event is tracked before the retry decision, so every error is recorded,
        // including ones that are retried.
        exo.analytics.trackEvent(PlaybackErrorEvent(str), null)

        val action = run {
            if (error.cause is UnrecognizedInputFormatException) {
                // Tracing the count for one sourceId: the first error has no entry, so 0 becomes 1
                // and the player retries. The second error goes from 1 to 2 and retries. The third
                // error finds 2, which is not below 2, so it warns and falls through to Fail.
                val map = exo.retries.attempts
                val key = exo.sourceId
                val current = map[key] ?: 0
                val max = 2
                if (current < max) {
                    val nextAttempt = current + 1
                    map[key] = nextAttempt
                    Logger.e(error, "ExoPlayer error, retrying. source=$key")
                    exo.analytics.trackEvent(PlaybackRetryEvent(key), null)
                    return@run ErrorAction.Retry
                }
                val finalError = "Playback: Max retry attempts reached for source: $key"
                Logger.w(finalError)
            }
            Logger.e(
                error,
                "ExoPlayer error, retry declined. source=${exo.sourceId} cause=${error.cause}"
            )
            ErrorAction.Fail
        }

        when (action) {
            // The retry re-prepares the player inside the session scope, wrapped in
            // state.runOrFail.
            ErrorAction.Retry -> scope.launch { state.runOrFail { player.exoPlayer.prepare() } }
            ErrorAction.Fail -> state.fail(error)
        }
    }

    private enum class ErrorAction { Retry, Fail }

    private fun playbackExceptionToString(e: PlaybackException): String {
        // When the cause is an unrecognized input format, the error code name is prefixed with
        // that exception's name; otherwise the code name is used alone.
        val errorMessage = if (e.cause is UnrecognizedInputFormatException) {
            "UnrecognizedInputFormatException, " + e.errorCodeName
        } else {
            e.errorCodeName
        }
        return errorMessage
    }
}
