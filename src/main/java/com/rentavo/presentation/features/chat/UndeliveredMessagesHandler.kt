/*
 * Relaunches the chat for an undelivered message. If the chat state holds a restarting marker, it
 * logs a warning and drops the relaunch.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger
import unnamed.RestartingMarker

internal fun ChatViewModelDelegate.onUndeliveredMessage(messageId: String) {
    val active = chatRepository.chatState.state.value
    if (active is RestartingMarker) {
        Logger.w("undelivered relaunch dropped: abort active for ${active.abortedLessonUuid}")
        return
    }
    launchChat(messageId)
}
