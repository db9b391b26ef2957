/*
 * Saves or unsaves the word of a grammar phrase in the vocabulary and returns the use case result
 * unchanged. The word is passed through normalizeWord and lowercased before it is sent.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import unnamed.WordState
import unnamed.normalizeWord

internal class ChatFeedbackViewModelOnToggleSaved1(
    private val viewModel: ChatFeedbackViewModel,
    private val phrase: WordState,
    private val saved: Boolean,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = viewModel.fetchAudioUseCase
            .updateSavedVocabulary(
                word = normalizeWord(phrase.word.text).lowercase(),
                saved = saved,
            )
        // On failure the error is reported, and the grammar saved flag is set to the opposite of
        // the requested value, so requesting true leaves it false.
        result.onFailure { error ->
            NavDirectionsViewModelImpl.reportError(viewModel, error)
            viewModel.setGrammarSaved(!saved)
        }
        return result
    }
}
