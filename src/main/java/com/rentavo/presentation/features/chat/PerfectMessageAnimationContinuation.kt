/*
 * Resumes by calling the delegate's perfect-message animation handler with null.
 */
package com.rentavo.presentation.features.chat

class PerfectMessageAnimationContinuation(
    private val delegate: ChatViewModelDelegate
) {
    suspend fun invokeSuspend(): Any? = delegate.handlePerfectMessageAnimation(null)
}
