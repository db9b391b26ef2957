/*
 * Hides the reply panel when an abort event is a RestartingMarker and ignores every other event.
 */
package com.rentavo.presentation.features.chat

import unnamed.AbortEvent
import unnamed.RestartingMarker

class AbortStateObserver(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(it: AbortEvent) {
        if (it is RestartingMarker) {
            delegate.hideReplyPanel()
        }
    }
}
