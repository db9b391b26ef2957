/*
 * Plays a raw sound resource once and suspends until it finishes, fails or times out, then
 * releases the player. playSoundOnce owns the MediaPlayer on the main thread and bounds the wait,
 * while awaitCompletion turns the player's listeners into a suspending Result and checks isActive
 * before each resume so it resumes at most once.
 */
package com.rentavo.presentation.player

import android.content.Context
import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.CompletionListener
import unnamed.LogHolder
import unnamed.MediaPlayerErrorListener
import unnamed.PlayerCancelHandler

suspend fun playSoundOnce(
    context: Context,
    soundResId: Int,
    soundName: String,
) {
    // Main.immediate skips a dispatch when already on the main thread; the player is created and
    // released on this thread.
    withContext(Dispatchers.Main.immediate) {
        val mp = MediaPlayer.create(context, soundResId)
        if (mp == null) {
            LogHolder.logger.warn("Failed to create MediaPlayer [$soundName]")

            return@withContext
        }
        try {
            LogHolder.logger.debug("Start playing sound [$soundName]... mp $mp")

            // Clip length plus a 2 s margin, or 10 s when the length is unknown
            val timeoutMs = mp.duration.takeIf { it > 0 }?.let { it + 2_000L } ?: 10_000L

            // For a 3,000 ms clip the timeout is 5,000 ms; null here means the timeout hit, while
            // a playback failure still gives a non-null Result.
            val result =
                withTimeoutOrNull(timeoutMs) {
                    awaitCompletion(mp)
                        .onFailure { LogHolder.logger.error(it, "Failed playing sound [$soundName]") }
                        .onSuccess { LogHolder.logger.info("Sound has been played [$soundName] ✅️") }
                }
            if (result == null) {
                LogHolder.logger.warn(
                    "Sound [$soundName] never reported completion " + "within $timeoutMs ms",
                )
            }
        } finally {
            // Runs after completion, timeout, failure or cancellation alike.
            mp.release()
        }
    }
}

suspend fun awaitCompletion(player: MediaPlayer): Result<Unit> =
    suspendCancellableCoroutine { cont ->
        val completedFlag = Ref.BooleanRef()

        player.setOnCompletionListener(
            CompletionListener(completedFlag, cont),
        )

        player.setOnErrorListener(
            MediaPlayerErrorListener(completedFlag, cont),
        )

        cont.invokeOnCancellation(PlayerCancelHandler(player))

        // If start throws, the call resumes with that failure; if the completion flag is already
        // set when start returns, it resumes with success here.
        runCatching { player.start() }
            .onFailure {
                if (cont.isActive) cont.resume(Result.failure(it))
            }
            .onSuccess {
                if (completedFlag.element && cont.isActive) cont.resume(Result.success(Unit))
            }
    }
