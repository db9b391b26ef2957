package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.reportError

/**
 * Reports an error caught from the chat state flow.
 */
internal fun reportChatStateError(viewModel: ChatViewModel, error: Throwable) {
    // The error is passed on unchanged; nothing is retried or rethrown here.
    viewModel.reportError(error)
}
