package com.rentavo.presentation.features.chat

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import unnamed.HandsFreeToggleHandler

/**
 * Collects VAD session invalidation events from the LiveKit transport, logging
 * any error from the flow.
 */
class VadInvalidationObserver(
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws if the transport is not LiveKit. An upstream error is logged, and collection
     * then completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.transport as LiveKitConversationTransport).turnEventsPublic
            .catch { error -> VadSessionErrorLogger().emit(error) }
            .collect(
                HandsFreeToggleHandler(viewModel)
            )
    }
}
