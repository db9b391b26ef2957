/*
 * Logs a failure of observing local messages and emits it as a toast event.
 */
package com.rentavo.chat.core.repository

import unnamed.ChatMessagesFailure
import unnamed.Logger

internal suspend fun ChatRepositoryImpl.handleMessagesError(t: Throwable) {
    Logger.e(t, "chat-repo: observing local messages failed")
    toastEvents.emit(ChatMessagesFailure(t))
}
