/*
 * Wraps ChatViewModel.handleError as a function that takes a Throwable and a continuation.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ChatViewModelOnTouchLongToggle1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    AdaptedFunctionReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ),
    Function2<Throwable, Continuation<Unit>, Any?> {
    /**
     * Passes the error on and returns Unit at once, so callers never see a suspension; the
     * continuation is unused.
     */
    override fun invoke(p0: Throwable, p1: Continuation<Unit>): Any? {
        (this.receiver as ChatViewModel).handleError(p0)
        return Unit
    }
}
