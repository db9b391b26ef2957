/*
 * Abort is active when either the pending or the capture flag is true.
 */
package com.rentavo.presentation.features.chat

private class AbortActiveCombiner {
    suspend operator fun invoke(pendingAbort: Boolean, captureAbort: Boolean): Boolean =
        pendingAbort || captureAbort
}
