/*
 * Sends an abort with capture closed once the dialog is confirmed.
 */
package com.rentavo.presentation.features.chat

private class DialogConfirmedHandler(private val manager: ChatResetManager) {
    suspend operator fun invoke() {
        try {
            manager.sendAbortWithCaptureClosed()
        } finally {
            // Cleared in finally, so a failed send still leaves the session inactive.
            manager.sessionActiveFlow.value = false
        }
    }
}
