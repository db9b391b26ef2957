/*
 * Wraps an EditMessageActions receiver as a no-argument function reference whose call forwards to
 * onEditClick.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class MessageItemViewRef1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Any receiver that is not an EditMessageActions makes this cast throw ClassCastException.
     */
    override fun invoke() {
        (this.receiver as EditMessageActions).onEditClick()
    }

}
