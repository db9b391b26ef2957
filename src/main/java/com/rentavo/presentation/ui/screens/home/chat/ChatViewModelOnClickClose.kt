/*
 * Handles the close action by first invalidating the HOME cache, except in read mode or
 * PracticeZone chats, and then picking exactly one navigation target.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.R
import com.rentavo.chat_core.models.ChatType
import com.rentavo.domain.CacheKey
import p2.NavHomeDirections

internal class ChatViewModelOnClickClose(private val viewModel: ChatViewModel) : suspend () -> Unit {

	override suspend operator fun invoke() {
		if (!viewModel.chatData.isReadMode && viewModel.chatData.chatType != ChatType.PracticeZone) {
			viewModel.lessonCacheRepository.invalidate(CacheKey.HOME)
		}
		when {
			viewModel.closeState.state.value.isCompleted && !viewModel.chatData.isReadMode -> viewModel.navigateToStories()
			viewModel.chatData.chatType == ChatType.PracticeZone -> viewModel.popBackStack()
			else -> viewModel.navigate(NavHomeDirections(R.id.navHomeFragment))
		}
	}
}
