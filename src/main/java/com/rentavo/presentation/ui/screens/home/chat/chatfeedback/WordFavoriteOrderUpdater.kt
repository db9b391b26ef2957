/*
 * Applies a favorite toggle to the shared favorite set and to the mistake word list. It adds or
 * removes the normalized word in the set. In the list, the word at the given index has its flagged
 * state inverted, and a null or out-of-range index inverts nothing. The list then goes back
 * through updatePronunciationWords.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackUi

internal class WordFavoriteOrderUpdater(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val isFavorite: Boolean,
    private val normalizedWord: String,
    private val feedback: LessonPronunciationFeedbackUi,
    private val index: Int?,
) {
    suspend operator fun invoke(unit: Unit) {
        if (isFavorite) {
            viewModel.favoriteWords.words += normalizedWord
        } else {
            viewModel.favoriteWords.words -= normalizedWord
        }

        val list =
            feedback.mistakeWords.mapIndexed { i, w ->
                if (index != null && index == i) {
                    w.flagged.value = !w.flagged.value
                }
                w
            }
        viewModel.updatePronunciationWords(list)
    }
}
