/*
 * Adapts ChatViewModel.handleError to a function that takes a Throwable and a continuation.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ChatViewModelOpenChatFeedback1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function2<Throwable, Continuation<Unit>, Any?> {
    /**
     * Returns Unit directly instead of suspending; the receiver must be a ChatViewModel, or the
     * cast throws.
     */
    override fun invoke(p0: Throwable, p1: Continuation<Unit>): Any? {
        (this.receiver as ChatViewModel).handleError(p0)
        return Unit
    }
}
