/*
 * Takes a grammar phrase event as a phrase feedback item and plays its phrase text as synthesized
 * speech.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.GrammarPhraseEvent
import unnamed.PhraseFeedbackItem

internal class ChatFeedbackViewModelOnIntent5(
    private val viewModel: ChatFeedbackViewModel,
    private val phraseSelection: GrammarPhraseEvent,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any other kind of event.
        val text = (phraseSelection as PhraseFeedbackItem).phrase.text
        viewModel.synthesizeAndPlay(text)
    }
}
