/*
 * Wraps an EditMessageActions receiver as a one-argument function reference that forwards a
 * possibly null TutorMessageUi to onTutorMessageClick.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import messages.TutorMessageUi

private class UserMessageViewStateRef2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<TutorMessageUi?, Unit> {
    /**
     * Null is passed through unchanged; the receiver cast runs on each call and throws for any
     * other receiver type.
     */
    override fun invoke(message: TutorMessageUi?) {
        (this.receiver as EditMessageActions).onTutorMessageClick(message)
    }

}
