/*
 * Wraps an EditMessageActions receiver as a one-argument function reference forwarding a possibly
 * null UserMessageUi to onUserMessageClick, like TutorMessageViewStateRef3.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import messages.UserMessageUi

private class UserMessageViewStateRef3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<UserMessageUi?, Unit> {
    /**
     * Null reaches onUserMessageClick as null; no filtering happens here.
     */
    override fun invoke(message: UserMessageUi?) {
        (this.receiver as EditMessageActions).onUserMessageClick(message)
    }

}
