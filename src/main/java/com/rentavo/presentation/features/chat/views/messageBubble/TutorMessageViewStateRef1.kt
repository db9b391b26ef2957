/*
 * Wraps an EditMessageActions receiver as a one-argument function reference that passes each
 * MessageUiState it receives to onMessageStateChange.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import messagestate.MessageUiState

private class TutorMessageViewStateRef1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<MessageUiState, Unit> {
    /**
     * The state is forwarded unchanged; a receiver that is not an EditMessageActions makes the
     * cast throw.
     */
    override fun invoke(state: MessageUiState) {
        (this.receiver as EditMessageActions).onMessageStateChange(state)
    }

}
