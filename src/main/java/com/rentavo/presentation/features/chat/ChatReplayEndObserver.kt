/*
 * Suspending function that collects the replay player's replay-ended events and hands each one to
 * a new ReplayEndCaptureResumer; collectLatest cancels an unfinished resume when a newer event
 * arrives.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ChatReplayEndObserver(
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dependencies.replayPlayer.replayEnded.collectLatest(
            ReplayEndCaptureResumer(viewModel)::emit
        )
    }
}
