/*
 * Stops audio playback if it is on, then loads the chat's article and navigates to the
 * read-and-talk screen with its UI model, or passes the load error to handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

import mapping.ArticleUiMapper
import navigation.ActionChatFragmentToReadAndTalkFragment

internal suspend fun ChatViewModelImpl.onClickReadArticle() {
    if (isAudioPlaying.value) {
        _isAudioPlaying.value = false
    }

    // Without an article id there is nothing to open.
    val articleId = chatData.articleId ?: return

    articleRepository.getArticle(articleId)
        .onSuccess { article ->
            val articleItemUi = ArticleUiMapper.toArticleItemUi(article)
            return@onSuccess navigate(
                ActionChatFragmentToReadAndTalkFragment(articleItemUi)
            )
        }
        .onFailure { error ->
            return@onFailure handleError(error)
        }
}
