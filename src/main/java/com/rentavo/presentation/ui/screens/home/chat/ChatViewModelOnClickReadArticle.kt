/*
 * Opens the chat's article, returning null with no lookup when there is no articleId.
 */
package com.rentavo.presentation.ui.screens.home.chat

import Bb.ReadArticleDirections
import Za.toUiModel

internal class ChatViewModelOnClickReadArticle(private val viewModel: ChatViewModel) : suspend () -> Unit? {

	override suspend operator fun invoke(): Unit? {
		val articleId = viewModel.chatData.articleId ?: return null
		// On success it navigates to the reader with the UI model, marks the article opened and
		// resets loading, in that order; a failed lookup goes to handleError instead.
		return viewModel.articleRepository.getArticle(articleId).fold(
            onSuccess = {
                viewModel.navigate(ReadArticleDirections(it.toUiModel()))
                viewModel.onArticleOpened()
                viewModel.loadingState.reset()
            },
            onFailure = { e ->
                viewModel.handleError(e)
            }
        )
	}
}
