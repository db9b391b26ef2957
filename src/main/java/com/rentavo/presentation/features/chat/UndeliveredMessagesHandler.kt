package com.rentavo.presentation.features.chat

import unnamed.HashUtils
import unnamed.LogHolder
import unnamed.RestartingMarker

private fun ChatViewModelDelegate.onUndeliveredMessage(messageId: String) {
    val active = chatRepository.messageStream.upstream.value
    // While a restart marker is active, the relaunch is logged and dropped, not queued.
    if (active is RestartingMarker) {
        LogHolder.logger.a(HashUtils.n("undelivered relaunch dropped: abort active for ", active.a()))
        return
    }
    launchChat(messageId)
}
