/*
 * Preloads a byte source into an ExoPlayer through the provider and then prepares the player,
 * either directly as a suspending call on a scope or in a new coroutine. Prepare runs only after
 * preload returns.
 */
package com.rentavo.media.playback.impl.di

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ByteSource
import unnamed.MediaSourceProvider
import unnamed.PlayerHolder

// Preloads the source and prepares the player; on failure the player holder is released and the error rethrown.
internal class PreloadPreparing(
    private val preloader: MediaSourceProvider,
    private val source: ByteSource,
    private val player: ExoPlayer,
    private val playerHolder: PlayerHolder,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The returned Job lets the caller cancel or await the preparation.
     */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            this.preloader.preload(this.source, this.player)
            this.player.prepare()
        } catch (e: Throwable) {
            // On cancellation this throws first, so the holder is not released and nothing is
            // logged.
            coroutineContext.ensureActive()
            LogHolder.e(e, "Playback: preload failed. source=$source")
            this.playerHolder.release()
            throw e
        }
    }
}
