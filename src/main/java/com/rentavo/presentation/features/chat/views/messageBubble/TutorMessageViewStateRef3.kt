/*
 * Wraps an EditMessageActions receiver as a one-argument function reference that forwards a
 * possibly null UserMessageUi to onUserMessageClick.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import messages.UserMessageUi

private class TutorMessageViewStateRef3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<UserMessageUi?, Unit> {
    /**
     * A null message is passed through as null, so onUserMessageClick receives the no-message case
     * too.
     */
    override fun invoke(message: UserMessageUi?) {
        (this.receiver as EditMessageActions).onUserMessageClick(message)
    }

}
