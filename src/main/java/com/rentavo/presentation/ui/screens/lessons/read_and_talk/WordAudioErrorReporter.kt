package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.ui.core.navdirections.reportError

// Reports errors raised while playing the word audio.
internal class WordAudioErrorReporter(private val viewModel: ReadAndTalkViewModelImpl) {
    operator fun invoke(exception: Throwable) {
        // Not suspending, so it can serve as a plain exception callback.
        viewModel.reportError(exception)
    }
}
