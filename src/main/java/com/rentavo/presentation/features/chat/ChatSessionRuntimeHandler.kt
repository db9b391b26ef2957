package com.rentavo.presentation.features.chat

import unnamed.RemoteUtterance

internal class ChatSessionRuntimeHandler(
    private val runtime: ChatViewModel,
) {
    suspend operator fun invoke(event: RemoteUtterance) {
        // Events arriving after the playback coordinator stops are dropped.
        if (runtime.playback.isScreenStopped) return
        // Utterances without a message index are skipped entirely.
        val utteranceIndex = event.messageIndex ?: return
        // Starts resolving the stored audio URL for this utterance
        runtime.delegate.playbackManager.captionsHelper.start(
            utteranceIndex = utteranceIndex,
            sourceId = event.sourceId,
        )
    }
}
