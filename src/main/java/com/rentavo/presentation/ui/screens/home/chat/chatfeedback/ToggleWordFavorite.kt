/*
 * Saves a word's favourite flag through the use case. On success it sets the flag on the given
 * WordUi and republishes it as wordState; on failure it only shows the error.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlin.Result
import kotlin.Unit

internal suspend fun toggleWordFavorite(
    viewModel: ChatFeedbackViewModel,
    word: String,
    isFavorite: Boolean,
    wordUi: PronunciationFeedbackUi.WordUi,
): Result<Unit> {
    val result = viewModel.saveWordToFavouritesUseCase(word, isFavorite)

    val error = result.exceptionOrNull()
    if (error != null) viewModel.showError(error)

    if (result.isSuccess) {
        wordUi.isFavorite.value = isFavorite
        viewModel.wordState.value = wordUi
    }

    return result
}
