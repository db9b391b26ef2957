/*
 * Forwards the selected message feedback, which may be null, to ChatViewModel.onMessageFeedback;
 * nothing is checked or recorded here before the call.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import models.ChatMessageFeedback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMessageFeedback(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ChatMessageFeedback?, Unit> {
    override fun invoke(p0: ChatMessageFeedback?) {
        (this.receiver as ChatViewModel).onMessageFeedback(p0)
        return Unit
    }
}
