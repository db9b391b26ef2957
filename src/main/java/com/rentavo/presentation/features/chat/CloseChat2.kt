/*
 * On close, reloads home with activation, except in read mode or PracticeZone chats, where nothing
 * happens.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatType

internal suspend fun closeChat2(viewModel: ChatViewModel) {
    val state = viewModel.uiStateFlow.value
    if (!state.isReadMode && viewModel.chatData.chatType != ChatType.PracticeZone) {
        viewModel.uiHelper.loadHome(activation = true)
    }
}
