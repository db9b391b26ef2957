/*
 * Wraps an EditMessageActions receiver as a no-argument function reference whose call forwards to
 * onSubmitEditClick.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class MessageItemViewRef3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Holds no state of its own; the target comes from the receiver kept by FunctionReferenceImpl.
     */
    override fun invoke() {
        (this.receiver as EditMessageActions).onSubmitEditClick()
    }

}
