/*
 * Plays the audio for one selected word, taking the word and its index from the event.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.GrammarPhraseEvent
import unnamed.WordSelection

internal class ChatFeedbackViewModelOnIntent7(
    private val viewModel: ChatFeedbackViewModel,
    private val wordSelection: GrammarPhraseEvent,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException unless the event is a WordSelection.
        with(wordSelection as WordSelection) { viewModel.playWordAudio(word, index) }
    }
}
