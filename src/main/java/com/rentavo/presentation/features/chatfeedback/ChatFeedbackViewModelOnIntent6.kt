/*
 * Passes a throwable to NavDirectionsViewModelImpl.reportError with the chat feedback view model
 * as receiver, and does nothing else.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

internal class ChatFeedbackViewModelOnIntent6(
    private val receiver: ChatFeedbackViewModel,
) {
    operator fun invoke(p1: Throwable) {
        NavDirectionsViewModelImpl.reportError(receiver, p1)
    }
}
