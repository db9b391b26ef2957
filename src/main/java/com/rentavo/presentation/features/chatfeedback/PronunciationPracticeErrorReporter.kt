/*
 * Passes a pronunciation practice error unchanged to the view model's shared reportError handler.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class PronunciationPracticeErrorReporter(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.reportError(error)
    }
}
