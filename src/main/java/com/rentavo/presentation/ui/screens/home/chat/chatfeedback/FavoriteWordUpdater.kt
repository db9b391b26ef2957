/*
 * Applies a favorite toggle to one word on the device. It sets the word's flagged state, makes the
 * word the selected word, and adds or removes its normalized form in the shared favoriteWords set.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackUi.WordUi

internal class FavoriteWordUpdater(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val word: WordUi,
    private val isFavorite: Boolean,
    private val normalizedWord: String,
) {
    suspend operator fun invoke(unit: Unit) {
        word.flagged.value = isFavorite
        viewModel.selectedWord.value = word
        val words = viewModel.favoriteWords

        if (isFavorite) {
            words.words += normalizedWord
        } else {
            words.words -= normalizedWord
        }
    }
}
