/*
 * Wraps an EditMessageActions receiver as a one-argument function reference that forwards text to
 * onTextChange.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import chatactions.EditMessageActions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class TutorMessageViewStateRef2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    /**
     * The string goes on as given, including an empty one; nothing here trims or checks it.
     */
    override fun invoke(text: String) {
        (this.receiver as EditMessageActions).onTextChange(text)
    }

}
