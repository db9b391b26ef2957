package com.rentavo.presentation.player

import com.rentavo.media.playback.impl.PlaybackSessionManager
import kotlinx.coroutines.CoroutineScope
import unnamed.ChatConfig

/**
 * Makes the playback holder a view model plays its audio or video through, living in the
 * view model's scope (the view models' `createPlayer(viewModelScope)`; the DI handed it as
 * `CacheDirectory`).
 */
class PlaybackSessionHolderFactory(
    private val playbackService: PlaybackSessionManager,
    private val playbackConfig: ChatConfig,
) {
    fun createPlayer(scope: CoroutineScope): PlaybackSessionHolder =
        PlaybackSessionHolder(playbackService, scope, playbackConfig)
}
