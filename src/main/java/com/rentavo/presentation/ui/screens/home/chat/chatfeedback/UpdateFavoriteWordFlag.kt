/*
 * Saves a favourite choice and, only if that succeeds, updates the word at wordIndex in the given
 * feedback and republishes the list.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlin.Result
import kotlin.Unit

internal suspend fun updateFavoriteWordFlag(
    viewModel: ChatFeedbackViewModel,
    word: String,
    isFavorite: Boolean,
    feedback: PronunciationFeedbackUi,
    wordIndex: Int?,
): Result<Unit> {
    val result = viewModel.saveWordToFavouritesUseCase(word, isFavorite)

    val error = result.exceptionOrNull()
    if (error != null) viewModel.showError(error)

    if (result.isSuccess) {
        val mutableWords = feedback.words.mapIndexed { i, w ->
            if (wordIndex == i) w.isFavorite.value = !w.isFavorite.value
            w
        }

        viewModel.updatePronunciationWords(mutableWords)
    }

    return result
}
