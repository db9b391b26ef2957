/*
 * Ignores its CoroutineScope argument and invalidates the HOME entry of the lesson cache.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.domain.CacheKey
import he.CoroutineScope

internal class ChatViewModelOnCleared(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend operator fun invoke(scope: CoroutineScope) {
		viewModel.lessonCacheRepository.invalidate(CacheKey.HOME)
	}
}
