/*
 * Wraps an EditMessageActions receiver as a no-argument function reference whose call forwards to
 * onCancelEditClick.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class MessageItemViewRef2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The receiver is cast on every call, so a wrong receiver type fails only when this is
     * invoked.
     */
    override fun invoke() {
        (this.receiver as EditMessageActions).onCancelEditClick()
    }

}
