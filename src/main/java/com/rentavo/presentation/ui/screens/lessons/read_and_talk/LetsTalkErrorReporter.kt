package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.ui.core.navdirections.reportError

// Reports errors raised by the let's-talk action.
internal class LetsTalkErrorReporter(private val viewModel: ReadAndTalkViewModelImpl) {
    operator fun invoke(exception: Throwable) {
        // Not suspending, so it can serve as a plain exception callback.
        viewModel.reportError(exception)
    }
}
