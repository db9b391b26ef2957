package com.rentavo.presentation.player

import kotlinx.coroutines.launch

fun PlaybackManager.play(signal: String, playWhenReady: Boolean) {
    // Does nothing when no player is attached.
    audioSource.value?.let { player ->
        scope.launch {
            // Load the media into the player, then start it if requested
            mediaLoader.load(signal, playWhenReady, player)
            player.playWhenReady = playWhenReady
            player.prepare()
        }
    }
}
