/*
 * Writes each edit of the input text into currentMessage on the ChatViewModel, replacing the old
 * value; StandardChatScreenGlueSendMessage later reads this field and clears it.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMessageChanged(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p0: String) {
        (this.receiver as ChatViewModel).currentMessage.value = p0
        return Unit
    }
}
