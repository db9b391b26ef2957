package com.rentavo.chat.core.data.network

import unnamed.ChatController
import unnamed.LogHolder

internal suspend fun SelectingConversationTransport.selectTransport(): ChatController {
    // The toggle is read once per selection; the chosen controller is stored in activeDelegate as
    // well as returned.
    val useLiveKit = featureToggles.useLiveKit()
    val selected =
        if (useLiveKit) {
            LogHolder.f("transport-selection: LiveKit selected for this lesson")
            liveKitTransport.get()
        } else {
            LogHolder.f("transport-selection: WebSocket selected for this lesson")
            webSocketTransport.get()
        }
    activeDelegate = selected
    return selected
}
