/*
 * Passes the normalized word and its new favorite state to the chat gateway's setWordFavorite in a
 * single call.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class WordFavoriteRemoteUpdate(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val normalizedWord: String,
    private val isFavorite: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.chatGateway.setWordFavorite(
            normalizedWord,
            isFavorite,
        )
    }
}
