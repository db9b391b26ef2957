/*
 * Reports a pending recording's start failure via reportError, with no retry or state change.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun handlePendingRecordingStartFailure(viewModel: ChatViewModel, e: Throwable) {
    viewModel.reportError(e)
}
