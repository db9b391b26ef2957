/*
 * Wraps ChatViewModel.handleError as a function reference that takes one Throwable; invoke casts
 * the receiver to ChatViewModel, so any other receiver throws a ClassCastException.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatViewModelStartRecording2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ),
    Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        (this.receiver as ChatViewModel).handleError(p0)
    }
}
