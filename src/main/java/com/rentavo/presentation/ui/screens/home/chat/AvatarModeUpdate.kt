/*
 * Picks the chat mode from the avatar toggle and applies it, then forces no-avatar mode for
 * scenario chats. Turning the toggle off also runs the video-call use case.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarConfig
import modes.avatarMode

internal suspend fun ChatViewModelDelegate.updateAvatarMode(enabled: Boolean) {
    val isChatInReadMode = this.chatData.isReadMode
    // Read-mode chats get no-avatar mode even when enabled is true.
    val requestedAvatarMode = if (enabled && (isChatInReadMode.not())) {
       AvatarConfig.Companion.avatarMode()
    } else {
       com.rentavo.presentation.ui.screens.home.chat.data.ChatMode.NO_AVATAR_MODE
    }

    applyChatMode(requestedAvatarMode)

    // scenario chats always stay in no-avatar mode
    if (chatData.chatType == com.rentavo.chat_core.models.ChatType.ScenarioEndless || chatData.chatType == com.rentavo.chat_core.models.ChatType.ScenarioCustom) {
        // This is set after applyChatMode, so the scenario override wins over what it applied.
        chatModeState.value = com.rentavo.presentation.ui.screens.home.chat.data.ChatMode.NO_AVATAR_MODE
    }

    if (!enabled) {
        videoCallUseCase.execute()
    }
}
