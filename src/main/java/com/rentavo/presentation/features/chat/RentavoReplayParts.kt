package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.StateFlow
import unnamed.ChatMessage

/**
 * What the playback coordinator replays a message through (the chat's `ChatViewModelDelegate`, as
 * the view model hands it over): stop the replay in progress, play a message.
 */
internal interface RentavoReplayMessageProcessor {
    suspend fun stopPlayback()

    suspend fun playStopMessage(message: ChatMessage, isNewestResponse: Boolean)
}

/**
 * The local playback as the playback coordinator watches it (the chat's `ChatPlaybackManager`, as
 * the view model hands it over): its state, and the screen's start and stop.
 */
internal interface RentavoPlaybackController {
    val state: StateFlow<LocalRentavoPlayback>

    suspend fun onScreenStarted()

    suspend fun onScreenStopped()
}
