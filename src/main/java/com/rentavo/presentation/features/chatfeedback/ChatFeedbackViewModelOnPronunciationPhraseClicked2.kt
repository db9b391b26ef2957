/*
 * Refreshes the saved flag of the selected pronunciation word after that word is clicked. It first
 * loads the saved words. It then updates the UI state atomically, changing it only if the selected
 * word is still the clicked one.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlinx.coroutines.flow.update
import unnamed.normalizeWord

internal class ChatFeedbackViewModelOnPronunciationPhraseClicked2(
    private val viewModel: ChatFeedbackViewModel,
    private val word: PronunciationFeedbackUi.WordUi,
) {
    suspend operator fun invoke() {
        // Loaded before update because the update lambda cannot suspend and may run more than
        // once.
        val savedWords = viewModel.loadSavedWords()
        viewModel.uiState.update { current ->
            val selectedWord = current.pronunciation.selectedWord
                ?: return@update current
            // If the selection has moved to another word, that word is left untouched. Lookup key
            // example: normalized "Hello" becomes "hello".
            if (selectedWord.word == word) {
                current.copy(
                    pronunciation = current.pronunciation.copy(
                        selectedWord = selectedWord.copy(
                            saved = savedWords.contains(normalizeWord(word.text).lowercase()),
                        ),
                    ),
                )
            } else {
                current
            }
        }
    }
}
