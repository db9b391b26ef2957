/*
 * Wraps ChatViewModel.stopRecording as a no-argument function reference, so code that holds only a
 * Function0 can stop the view model's recording.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatViewModelStartRecording1(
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
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).stopRecording()
    }
}
