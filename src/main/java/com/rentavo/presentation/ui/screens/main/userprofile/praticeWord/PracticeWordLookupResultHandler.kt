/*
 * Turns a found practice word into navigation. The text is tracked with an Ok response, the
 * WordInfo becomes a WordUiState, and the details screen opens with that state under the
 * pronunciation-practice lookup context.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import com.rentavo.analytics.AnalyticsEvent.TextLookupContext
import com.rentavo.analytics.AnalyticsEvent.TextLookupResponse
import com.rentavo.presentation.parcelable.savedwords.WordUiState
import unnamed.PracticeWordToDetailsArgs
import unnamed.WordInfo

internal class PracticeWordLookupResultHandler(
    private val viewModel: PracticeWordViewModel,
    private val text: String,
) : suspend (Result<WordInfo>) -> Unit {
    override suspend operator fun invoke(result: Result<WordInfo>) {
        // A failed Result goes to the same onLookupError path as a thrown error in
        // PracticeWordLookupErrorHandler.
        result
            .onSuccess { wordInfo ->
                viewModel.trackLookup(text, TextLookupResponse.Ok)
                // Copies the word's fields, its base64 audio data and its saved flag into the
                // details screen's state.
                val state: WordUiState = wordInfo.toWordUiState()
                viewModel.navigate(
                    PracticeWordToDetailsArgs(
                        state,
                        TextLookupContext.PronunciationPractice,
                    ),
                    null,
                )
            }.onFailure { error -> viewModel.onLookupError(text, error) }
    }
}
