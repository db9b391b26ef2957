/*
 * Passes the chosen message action, which may be null, straight to ChatViewModel.onMessageAction,
 * which is left to handle the null case.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import models.ChatMessageAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMessageAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ChatMessageAction?, Unit> {
    override fun invoke(p0: ChatMessageAction?) {
        (this.receiver as ChatViewModel).onMessageAction(p0)
        return Unit
    }
}
