/*
 * Forwards a word practice error unchanged to the view model's reportError handler.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class WordPracticeErrorReporter(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.reportError(error)
    }
}
