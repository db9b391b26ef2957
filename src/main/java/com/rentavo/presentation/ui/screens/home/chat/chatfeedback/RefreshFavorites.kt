/*
 * Sets each pronunciation word's favourite flag by matching its trimmed, lower-cased text against
 * the stored favourites. It then republishes the word list and refreshes wordState.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

internal suspend fun refreshFavorites(viewModel: ChatFeedbackViewModel) {
    // A null favourites list counts as empty, which clears every word's flag.
    val favourites = viewModel.favouritesManager.getFavouriteWords() ?: emptyList()

    viewModel.currentPronunciationUi()?.let { currentPronunciationUi: PronunciationFeedbackUi ->
        val words = currentPronunciationUi.words.map { word ->
            word.isFavorite.value =
                favourites.contains(
                    word.word.trim()
                        .lowercase(),
                )

            word
        }

        viewModel.updatePronunciationWords(words)

        viewModel.wordState.value
            ?.word
            ?.trim()
            ?.lowercase()
            ?.takeIf { favourites.contains(it) }
            ?.let {
                // This only ever sets the flag to true, so a wordState entry that has dropped out
                // of favourites keeps its old flag.
                val word = viewModel.wordState.value
                word?.isFavorite?.value = true
                viewModel.wordState.value = word
            }
    }
}
