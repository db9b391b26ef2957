package com.rentavo.presentation.features.chat

import unnamed.RemoteUtterance

private class ChatSessionRuntimeHandler(
    private val runtime: ChatSessionRuntime,
) {
    suspend operator fun invoke(event: RemoteUtterance) {
        // Events arriving after the main controller closes are dropped.
        if (runtime.mainController.isClosed) return
        // Utterances without a message index are skipped entirely.
        val utteranceIndex = event.messageIndex ?: return
        // Starts resolving the stored audio URL for this utterance
        runtime.audio.playbackManager.captionsHelper.start(
            utteranceIndex = utteranceIndex,
            sourceId = event.sourceId,
        )
    }
}
