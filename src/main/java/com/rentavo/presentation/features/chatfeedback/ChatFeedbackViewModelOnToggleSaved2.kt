/*
 * Saves or unsaves one word in the vocabulary, using a normalized, lowercased key, and returns the
 * result unchanged.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import unnamed.WordState
import unnamed.normalizeWord

internal class ChatFeedbackViewModelOnToggleSaved2(
    private val viewModel: ChatFeedbackViewModel,
    private val phrase: WordState,
    private val saved: Boolean,
    private val wordIndex: Int?,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = viewModel.fetchAudioUseCase
            .updateSavedVocabulary(normalizeWord(phrase.word.text).lowercase(), saved)
        // On failure the error is reported and the saved flag at wordIndex is set to the opposite
        // of what was requested. The index may be null and is passed through as it is.
        result.onFailure { error ->
            NavDirectionsViewModelImpl.reportError(viewModel, error)
            viewModel.setWordSaved(wordIndex, !saved)
        }
        return result
    }
}
