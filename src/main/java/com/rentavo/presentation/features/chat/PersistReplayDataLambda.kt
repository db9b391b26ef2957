/*
 * Stores one message's replay data under the manager's chat id and the given index, and logs a
 * failed save instead of propagating it.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder
import unnamed.MessageReplayData

internal class PersistReplayDataLambda(
    val manager: AvatarStateManager,
    val index: Int,
    val data: MessageReplayData,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            manager.replayRepository.save(manager.chatId, index, data)
        }.onFailure {
            // runCatching also catches cancellation, so this rethrows if the coroutine was
            // cancelled and only logs real persist failures.
            currentCoroutineContext().ensureActive()
            LogHolder.logger.log(it, "replay-store: persist failed idx=%d", index)
        }
    }
}
